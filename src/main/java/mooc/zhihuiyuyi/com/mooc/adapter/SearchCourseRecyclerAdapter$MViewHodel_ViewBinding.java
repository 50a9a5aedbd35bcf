/*
 * Wires an MViewHodel's five views to the inflated search item and clears them again: the cover
 * image, three text views and the row's LinearLayout that takes clicks. The constructor resolves
 * each id in the source view, and unbind nulls the same fields and then the target, so a second
 * unbind throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class SearchCourseRecyclerAdapter$MViewHodel_ViewBinding<T extends SearchCourseRecyclerAdapter.MViewHodel> implements Unbinder {
  protected T target;

  public SearchCourseRecyclerAdapter$MViewHodel_ViewBinding(T target, View source) {
    this.target = target;

    target.searchCourseItemImg = Utils.findRequiredViewAsType(source, R.id.search_course_item_img, "field 'searchCourseItemImg'", ImageView.class);
    // The view with id search_course_item_title goes into the field named searchCourseItemName,
    // which bindItem fills with the course name.
    target.searchCourseItemName = Utils.findRequiredViewAsType(source, R.id.search_course_item_title, "field 'searchCourseItemName'", TextView.class);
    target.searchCourseItemTeacher = Utils.findRequiredViewAsType(source, R.id.search_course_item_teacher, "field 'searchCourseItemTeacher'", TextView.class);
    target.searchCourseItemContent = Utils.findRequiredViewAsType(source, R.id.search_course_item_content, "field 'searchCourseItemContent'", TextView.class);
    target.searchCourseItem = Utils.findRequiredViewAsType(source, R.id.search_course_item, "field 'searchCourseItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchCourseItemImg = null;
    target.searchCourseItemName = null;
    target.searchCourseItemTeacher = null;
    target.searchCourseItemContent = null;
    target.searchCourseItem = null;

    this.target = null;
  }
}
