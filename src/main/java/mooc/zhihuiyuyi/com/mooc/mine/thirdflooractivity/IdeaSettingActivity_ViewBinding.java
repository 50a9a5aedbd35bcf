/*
 * Binds IdeaSettingActivity's toolbar labels, feedback text field and floating button from a
 * source view. Clicks on the back label and the button go to the activity's onViewClicked. The two
 * clickable views are kept in fields so unbind can detach their listeners before clearing every
 * bound field and the target. A second unbind call throws.
 */
package mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class IdeaSettingActivity_ViewBinding<T extends IdeaSettingActivity> implements Unbinder {
  protected T target;

  private View backToolbarView;

  private View adviceButtonView;

  public IdeaSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, so a missing
    // view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onViewClicked'");
    target.mBackToolbar = Utils.castView(view, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
    backToolbarView = view;
    // Debounced, so a double tap arriving before the pending click is handled reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
    // The edit text gets no listener; the activity only reads its text when the button is clicked.
    target.mEditTextSettingAdvice = Utils.findRequiredViewAsType(source, R.id.EditText_Setting_Advice, "field 'mEditTextSettingAdvice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.FAB_Advice, "field 'mFABAdvice' and method 'onViewClicked'");
    target.mFABAdvice = Utils.castView(view, R.id.FAB_Advice, "field 'mFABAdvice'", FloatingActionButton.class);
    adviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackToolbar = null;
    target.mTitleToolbar = null;
    target.mEditTextSettingAdvice = null;
    target.mFABAdvice = null;

    // Listeners are removed before the references are dropped, so the views keep no listener that
    // points at the activity.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;
    adviceButtonView.setOnClickListener(null);
    adviceButtonView = null;

    this.target = null;
  }
}
