/*
 * Binds TeacherMyStudentActivity's annotated fields to the views in its layout. The constructor
 * looks up each required view in source by id, casts it to the field's type and stores it in the
 * activity. It also sends clicks on the back toolbar to target.onClick through a debouncing
 * listener. unbind reverses all of this, and it can run only once.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class TeacherMyStudentActivity_ViewBinding<T extends TeacherMyStudentActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Held so that unbind can remove the click listener from the back toolbar.
   */
  private View backToolbarView;

  public TeacherMyStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_teacher_mystudent_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mineTeacherMystudentSpinner1 = Utils.findRequiredViewAsType(source, R.id.mine_teacher_mystudent_spinner1, "field 'mineTeacherMystudentSpinner1'", Spinner.class);
    target.mineTeacherMystudentSpinner2 = Utils.findRequiredViewAsType(source, R.id.mine_teacher_mystudent_spinner2, "field 'mineTeacherMystudentSpinner2'", Spinner.class);
    // The back toolbar is fetched as a plain View first because it needs both a typed field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onClick'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.mineTeacherMystudentEmptylayout = Utils.findRequiredViewAsType(source, R.id.mine_teacher_mystudent_emptylayout, "field 'mineTeacherMystudentEmptylayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mineTeacherMystudentSpinner1 = null;
    target.mineTeacherMystudentSpinner2 = null;
    target.backToolbar = null;
    target.titleToolbar = null;
    target.mineTeacherMystudentEmptylayout = null;

    // Clearing the listener stops the view from calling the activity after the activity's fields
    // are cleared.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
