/*
 * Finds the course screen's views inside a source view, stores them in the activity's fields and
 * routes back-icon clicks to onViewClicked. unbind reverses all of this. Each lookup throws if the
 * id is missing or the view has the wrong type, and the quoted field name goes into the message.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's field is
   * cleared.
   */
  private View backToolbarView;

  public CourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    // The debounced listener passes the clicked view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.mRecyclerViewCourseStudent = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Course_Student, "field 'mRecyclerViewCourseStudent'", RecyclerView.class);
    target.mLoadingCourseStudent = Utils.findRequiredViewAsType(source, R.id.Loading_Course_Student, "field 'mLoadingCourseStudent'", LoadingLayout.class);
    target.mLinearLayoutStudentCourse = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Student_Course, "field 'mLinearLayoutStudentCourse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backToolbar = null;
    target.titleToolbar = null;
    target.mRecyclerViewCourseStudent = null;
    target.mLoadingCourseStudent = null;
    target.mLinearLayoutStudentCourse = null;

    // Removing the listener drops its reference to the activity.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
