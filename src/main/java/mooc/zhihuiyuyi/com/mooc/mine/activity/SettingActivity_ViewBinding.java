/*
 * Binds SettingActivity's back toolbar view and sends its clicks to onViewClicked through a
 * debouncing listener. The view is kept in backToolbarView so that unbind can detach the listener,
 * null the field and drop the target. A second unbind throws, because target is already null by
 * then.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View backToolbarView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain
    // back_toolbar.
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backToolbar = null;

    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
