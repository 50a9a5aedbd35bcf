/*
 * Binds MessageSettingActivity's toolbar labels and five switches from a source view into its
 * fields, and clears them again in unbind. No listeners are attached here, because the activity
 * adds its own after binding. So unbind only nulls the fields and the target, and it throws if
 * called a second time.
 */
package mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class MessageSettingActivity_ViewBinding<T extends MessageSettingActivity> implements Unbinder {
  protected T target;

  public MessageSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException with this field's description if the id is absent or the view
    // is not a TextView.
    target.mBackToolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
    // The five switch ids are looked up in order, and a missing one stops binding with an
    // exception before the later fields are set.
    target.mSwitchCompatTeacherSetting1 = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_teacher_setting_1, "field 'mSwitchCompatTeacherSetting1'", SwitchCompat.class);
    target.mSwitchCompatTeacherSetting2 = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_teacher_setting_2, "field 'mSwitchCompatTeacherSetting2'", SwitchCompat.class);
    target.mSwitchCompatTeacherSetting3 = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_teacher_setting_3, "field 'mSwitchCompatTeacherSetting3'", SwitchCompat.class);
    target.mSwitchCompatTeacherSetting4 = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_teacher_setting_4, "field 'mSwitchCompatTeacherSetting4'", SwitchCompat.class);
    target.mSwitchCompatTeacherSetting5 = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_teacher_setting_5, "field 'mSwitchCompatTeacherSetting5'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackToolbar = null;
    target.mTitleToolbar = null;
    target.mSwitchCompatTeacherSetting1 = null;
    target.mSwitchCompatTeacherSetting2 = null;
    target.mSwitchCompatTeacherSetting3 = null;
    target.mSwitchCompatTeacherSetting4 = null;
    target.mSwitchCompatTeacherSetting5 = null;

    this.target = null;
  }
}
