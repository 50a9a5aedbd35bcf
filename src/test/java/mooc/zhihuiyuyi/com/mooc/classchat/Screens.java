/*
 * Test helpers for Robolectric: a depth-first search for the first visible view of a given type,
 * optionally matched on its text, and a scan of an activity's started intents for the first one
 * aimed at a given screen class.
 */
package mooc.zhihuiyuyi.com.mooc.classchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding views and started screens, shared by the tests. */
public final class Screens {
    private Screens() {
    }

    /** The first shown view under root of the type, with the text if one is given, or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // A view that is not VISIBLE (GONE or INVISIBLE) ends the search of its whole subtree, so
        // nothing under a hidden parent is ever returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // When text is non-null the match is cast to TextView, so a text search only works for
        // TextView types; the text must match exactly, with no trimming.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Children are tried in index order and the first hit returns at once, so the result
            // is the first match in pre-order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next intent the activity started for the screen (others are skipped), or null. */
    public static Intent started(Activity activity, Class<?> screen) {
        // Each getNextStartedActivity call removes that intent from the shadow's queue, so intents
        // skipped here are gone for later checks.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
             next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }
}
