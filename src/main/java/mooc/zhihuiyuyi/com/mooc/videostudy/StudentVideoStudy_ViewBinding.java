/*
 * Wires the views of a StudentVideoStudy screen into its fields and clears them again. The
 * constructor looks up seven views by resource id inside source and assigns each, cast to its
 * expected type, to a field of target; unbind then nulls those same fields and drops target. Calls
 * must come in that order, and unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class StudentVideoStudy_ViewBinding<T extends StudentVideoStudy> implements Unbinder {
    protected T target;

    public StudentVideoStudy_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from source or the view has another type, so the layout must contain all seven ids.
        target.studentVideostudyGrade = Utils.findRequiredViewAsType(source, R.id.student_videostudy_grade, "field 'studentVideostudyGrade'", TextView.class);
        target.studentVideostudyClasshour = Utils.findRequiredViewAsType(source, R.id.student_videostudy_classhour, "field 'studentVideostudyClasshour'", TextView.class);
        target.studentVideostudyTeacher = Utils.findRequiredViewAsType(source, R.id.student_videostudy_teacher, "field 'studentVideostudyTeacher'", TextView.class);
        target.studentVideostudyNature = Utils.findRequiredViewAsType(source, R.id.student_videostudy_nature, "field 'studentVideostudyNature'", TextView.class);
        target.studentVideostudyButton = Utils.findRequiredViewAsType(source, R.id.student_videostudy_button, "field 'studentVideostudyButton'", Button.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.student_videostudy_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.student_videostudy_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.studentVideostudyGrade = null;
        target.studentVideostudyClasshour = null;
        target.studentVideostudyTeacher = null;
        target.studentVideostudyNature = null;
        target.studentVideostudyButton = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Clearing target last is what makes a repeated unbind hit the guard above.
        this.target = null;
    }
}
