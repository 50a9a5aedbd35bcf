/*
 * Binds the views of SearchCourseActivity and routes clicks on its cancel text view to onClick.
 * The constructor finds each required view by id, casts it and stores it in the target's field. It
 * also keeps the cancel view in clickView so that unbind can detach its listener. unbind nulls the
 * five fields, removes that listener and drops the target, so a second call throws
 * IllegalStateException.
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

public class SearchCourseActivity_ViewBinding<T extends SearchCourseActivity>
        implements Unbinder {
    protected T target;

    private View clickView;

    public SearchCourseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The cancel view is fetched once and serves both the field and the click handler, so the
        // lookup's error text names both.
        view = Utils.findRequiredView(source, R.id.TextView_Search_course_Canal,
                "field 'mTextViewSearchCourseCanal' and method 'onClick'");
        target.mTextViewSearchCourseCanal =
                Utils.castView(view, R.id.TextView_Search_course_Canal,
                        "field 'mTextViewSearchCourseCanal'", TextView.class);
        clickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick,
        // which forwards to target.onClick. target is final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mEditTextSearchCourse = Utils.findRequiredViewAsType(source, R.id.EditText_Search_Course,
                "field 'mEditTextSearchCourse'", EditText.class);
        target.mRelativeLayoutSearchCourse =
                Utils.findRequiredViewAsType(source, R.id.RelativeLayout_search_course,
                        "field 'mRelativeLayoutSearchCourse'", RelativeLayout.class);
        target.mRecyclerViewSearchCourse =
                Utils.findRequiredViewAsType(source, R.id.RecyclerView_Search_Course,
                        "field 'mRecyclerViewSearchCourse'", RecyclerView.class);
        target.mLinearLayoutSearchCourseEmpty =
                Utils.findRequiredViewAsType(source, R.id.LinearLayout_Search_Course_Empty,
                        "field 'mLinearLayoutSearchCourseEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextViewSearchCourseCanal = null;
        target.mEditTextSearchCourse = null;
        target.mRelativeLayoutSearchCourse = null;
        target.mRecyclerViewSearchCourse = null;
        target.mLinearLayoutSearchCourseEmpty = null;

        // Removing the listener lets go of the anonymous class that holds the activity.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
