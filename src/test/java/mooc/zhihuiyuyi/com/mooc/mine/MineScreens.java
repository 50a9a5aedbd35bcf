/*
 * Helpers the mine tests share for moving through the real screens. openMineTab goes from the
 * app's start to MainActivity, selects the "我的" tab and runs the main looper so the fragment is
 * attached; shownFragment then reads whatever sits in the main content container. clickOpens
 * consumes the next started Intent and checks its target class, and open builds that target from
 * the same Intent, so one click both checks and follows a navigation step. shownPage asserts that
 * a loading layout shows at most one child.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import org.robolectric.Robolectric;

/** Ways through the real screens that the mine tests share. */
final class MineScreens {
    private MineScreens() {
    }

    /** Lets the main looper run for a while, so that posted work and a layout pass happen. */
    static void settle() {
        // Advances the main looper's clock by 200 ms, so delayed posts due within that time also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The one page (content or status page) that the LoadingLayout shows. */
    static View shownPage(View loadingLayout) {
        ViewGroup pages = (ViewGroup) loadingLayout;
        View shown = null;
        // Returns null when no child is visible; a second visible child fails the assert, since
        // the loading layout should show one page at a time.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals("one page shown", null, shown);
                shown = pages.getChildAt(i);
            }
        }
        return shown;
    }

    /** From the start (GuidActivity) to MainActivity with the "我的" tab shown. */
    static MainActivity openMineTab() {
        MainActivity main = TestSupport.openMain();
        main.findViewById(R.id.main_radio_mine).performClick();
        // Runs the posted work of the tab click, such as the fragment transaction, so the page's
        // views can be looked up by id right after returning.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment shownFragment(MainActivity main) {
        // Returns the fragment currently placed in the main content container, which is how the
        // tests tell the student page from the teacher page.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** Clicks the view and returns the Intent it started, checking the screen it opens. */
    static Intent clickOpens(Activity activity, int viewId, Class<?> screen) {
        TestSupport.click(activity, viewId);
        // getNextStartedActivity removes the Intent it returns, so each click's Intent is consumed
        // once and later checks see only newer ones.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen that the view starts, as Android would. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        // Built from the clicked view's Intent, so the opened screen receives the same extras it
        // would get on a device.
        return Robolectric.buildActivity(screen, clickOpens(from, viewId, screen)).setup().get();
    }
}
