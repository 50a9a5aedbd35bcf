/*
 * Connects an MViewHolder's four row views, the icon and three text views, to the inflated student
 * item, and later releases them. The constructor looks each view up by id in the source view and
 * casts it to the field's type. unbind nulls the same fields and then the stored target, so the
 * holder stops referencing the views and a second unbind throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class MyStudentRecyclerViewAdapter$MViewHolder_ViewBinding<T extends MyStudentRecyclerViewAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public MyStudentRecyclerViewAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, and the
    // quoted field name goes into that error message.
    target.teacherMystudentItemIcon = Utils.findRequiredViewAsType(source, R.id.teacher_mystudent_item_icon, "field 'teacherMystudentItemIcon'", ImageView.class);
    target.teacherMystudentItemName = Utils.findRequiredViewAsType(source, R.id.teacher_mystudent_item_name, "field 'teacherMystudentItemName'", TextView.class);
    target.teacherMystudentItemNumber = Utils.findRequiredViewAsType(source, R.id.teacher_mystudent_item_number, "field 'teacherMystudentItemNumber'", TextView.class);
    target.teacherMystudentItemGrade = Utils.findRequiredViewAsType(source, R.id.teacher_mystudent_item_grade, "field 'teacherMystudentItemGrade'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teacherMystudentItemIcon = null;
    target.teacherMystudentItemName = null;
    target.teacherMystudentItemNumber = null;
    target.teacherMystudentItemGrade = null;

    this.target = null;
  }
}
