/*
 * Wires a TeacherSettingActivity's views from a source view into its fields and sends clicks on
 * five of them to the activity's onViewClicked. unbind undoes all of this. The constructor looks
 * up each view by resource id and casts it to the field's type. It also keeps the clickable views
 * in private fields so unbind can later detach their listeners. The constructor must run before
 * the activity uses any bound field. unbind may run only once; after it, the target and every
 * bound field are null.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class TeacherSettingActivity_ViewBinding<T extends TeacherSettingActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the target's
   * fields are cleared separately.
   */
  private View messageLayoutView;

  private View ideaLayoutView;

  private View aboutProductLayoutView;

  private View clearLayoutView;

  private View backToolbarView;

  public TeacherSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming this field if the id is absent or
    // the view is not a TextView, so a layout change fails at bind time rather than later.
    target.mTextviewMineTeacherSetting1 = Utils.findRequiredViewAsType(source, R.id.Textview_Mine_Teacher_Setting_1, "field 'mTextviewMineTeacherSetting1'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.RelativeLayout_Teacher_Setting_Message, "field 'mRelativeLayoutTeacherSettingMessage' and method 'onViewClicked'");
    target.mRelativeLayoutTeacherSettingMessage = Utils.castView(view, R.id.RelativeLayout_Teacher_Setting_Message, "field 'mRelativeLayoutTeacherSettingMessage'", RelativeLayout.class);
    messageLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once. The clicked view is passed on
    // because all five views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextviewMineTeacherSetting2 = Utils.findRequiredViewAsType(source, R.id.Textview_Mine_Teacher_Setting_2, "field 'mTextviewMineTeacherSetting2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RelativeLayout_Teacher_Setting_Idea, "field 'mRelativeLayoutTeacherSettingIdea' and method 'onViewClicked'");
    target.mRelativeLayoutTeacherSettingIdea = Utils.castView(view, R.id.RelativeLayout_Teacher_Setting_Idea, "field 'mRelativeLayoutTeacherSettingIdea'", RelativeLayout.class);
    ideaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.RelativeLayout_Teacher_setting_AboutProduct, "field 'mRelativeLayoutTeacherSettingAboutProduct' and method 'onViewClicked'");
    target.mRelativeLayoutTeacherSettingAboutProduct = Utils.castView(view, R.id.RelativeLayout_Teacher_setting_AboutProduct, "field 'mRelativeLayoutTeacherSettingAboutProduct'", RelativeLayout.class);
    aboutProductLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextviewMineTeacherSetting3 = Utils.findRequiredViewAsType(source, R.id.Textview_Mine_Teacher_Setting_3, "field 'mTextviewMineTeacherSetting3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RelativeLayout_Teacher_setting_Clear, "field 'mRelativeLayoutTeacherSettingClear' and method 'onViewClicked'");
    target.mRelativeLayoutTeacherSettingClear = Utils.castView(view, R.id.RelativeLayout_Teacher_setting_Clear, "field 'mRelativeLayoutTeacherSettingClear'", RelativeLayout.class);
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onViewClicked'");
    target.mBackToolbar = Utils.castView(view, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title is bound for display only and gets no listener.
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextviewMineTeacherSetting1 = null;
    target.mRelativeLayoutTeacherSettingMessage = null;
    target.mTextviewMineTeacherSetting2 = null;
    target.mRelativeLayoutTeacherSettingIdea = null;
    target.mRelativeLayoutTeacherSettingAboutProduct = null;
    target.mTextviewMineTeacherSetting3 = null;
    target.mRelativeLayoutTeacherSettingClear = null;
    target.mBackToolbar = null;
    target.mTitleToolbar = null;

    // Listeners are removed before the references are dropped, so no view keeps an anonymous
    // listener that holds the activity.
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    ideaLayoutView.setOnClickListener(null);
    ideaLayoutView = null;
    aboutProductLayoutView.setOnClickListener(null);
    aboutProductLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    // Cleared last, so the null check above guards every later call.
    this.target = null;
  }
}
