/*
 * Finds the tab layout, the pager and both toolbar views and assigns them to the activity's
 * fields. Only the back icon gets a listener, which calls the no-argument onViewClicked. unbind
 * clears the four fields, removes that listener and refuses to run twice.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class MyTalkActivity_ViewBinding<T extends MyTalkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the activity's backToolbar field is cleared.
   */
  private View backToolbarView;

  public MyTalkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLayoutMineClassChat = Utils.findRequiredViewAsType(source, R.id.mTabLayout_MineClassChat, "field 'mTabLayoutMineClassChat'", TabLayout.class);
    target.mViewPagerMineClassChat = Utils.findRequiredViewAsType(source, R.id.mViewPager_MineClassChat, "field 'mViewPagerMineClassChat'", ViewPager.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because this onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayoutMineClassChat = null;
    target.mViewPagerMineClassChat = null;
    target.titleToolbar = null;
    target.backToolbar = null;

    // Removing the listener drops its reference to the activity.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
