/*
 * Binds the five views of TeacherCourseActivity (the two toolbar TextViews, the course
 * RecyclerView, the LinearLayout and the LoadingLayout) by looking each one up by ID in the source
 * view; unbind() sets them back to null.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class TeacherCourseActivity_ViewBinding<T extends TeacherCourseActivity> implements Unbinder {
  protected T target;

  /**
   * A missing ID or a wrong view type makes the lookup throw, naming the field given in the quoted
   * string.
   */
  public TeacherCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackToolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
    target.mRecyclerViewCourseTeacher = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Course_Teacher, "field 'mRecyclerViewCourseTeacher'", RecyclerView.class);
    target.mLinearLayoutCourseTeacher = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Course_Teacher, "field 'mLinearLayoutCourseTeacher'", LinearLayout.class);
    target.mLoadingLayoutMineTeacherCourse = Utils.findRequiredViewAsType(source, R.id.LoadingLayout_mine_teacher_course, "field 'mLoadingLayoutMineTeacherCourse'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackToolbar = null;
    target.mTitleToolbar = null;
    target.mRecyclerViewCourseTeacher = null;
    target.mLinearLayoutCourseTeacher = null;
    target.mLoadingLayoutMineTeacherCourse = null;

    // Clearing the target last is what makes the check above reject later calls.
    this.target = null;
  }
}
