/*
 * Binds the views of SearchForumActivity and routes clicks on its cancel text view to
 * onViewClicked. The constructor finds each required view by id, casts it and stores it in the
 * target's field. It also keeps the cancel view in clickView so that unbind can detach its
 * listener. unbind nulls the five fields, removes that listener and drops the target, so a second
 * call throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class SearchForumActivity_ViewBinding<T extends SearchForumActivity>
        implements Unbinder {
    protected T target;

    private View clickView;

    public SearchForumActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The cancel view is fetched once and serves both the field and the click handler, so the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.TextView_Search_forum_Canal,
                "field 'mTextViewSearchForumCanal' and method 'onViewClicked'");
        target.mTextViewSearchForumCanal =
                Utils.castView(view, R.id.TextView_Search_forum_Canal,
                        "field 'mTextViewSearchForumCanal'", TextView.class);
        clickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest through
        // doClick to target.onViewClicked. The final target parameter lets the anonymous class
        // capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mEditTextSearchforum = Utils.findRequiredViewAsType(source, R.id.EditText_Search_forum,
                "field 'mEditTextSearchforum'", EditText.class);
        target.mRelativeLayoutSearchForum =
                Utils.findRequiredViewAsType(source, R.id.RelativeLayout_search_forum,
                        "field 'mRelativeLayoutSearchForum'", RelativeLayout.class);
        target.mRecyclerViewSearchForum =
                Utils.findRequiredViewAsType(source, R.id.RecyclerView_Search_Forum,
                        "field 'mRecyclerViewSearchForum'", RecyclerView.class);
        target.mLinearLayoutSearchForumEmpty =
                Utils.findRequiredViewAsType(source, R.id.LinearLayout_Search_forum_Empty,
                        "field 'mLinearLayoutSearchForumEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextViewSearchForumCanal = null;
        target.mEditTextSearchforum = null;
        target.mRelativeLayoutSearchForum = null;
        target.mRecyclerViewSearchForum = null;
        target.mLinearLayoutSearchForumEmpty = null;

        // Removing the listener lets go of the anonymous class that holds the activity.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
