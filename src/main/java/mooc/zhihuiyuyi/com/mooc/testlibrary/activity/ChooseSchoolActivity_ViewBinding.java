/*
 * Connects ChooseSchoolActivity's annotated fields to the views with matching ids inside the
 * source view. It routes clicks on back_toolbar to onViewClicked. The clicked view is kept so that
 * unbind can detach its listener. unbind nulls every bound field and may be called only once.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class ChooseSchoolActivity_ViewBinding<T extends ChooseSchoolActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View backToolbarView;

  public ChooseSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with the quoted field name. The result is both cast into the
    // field and kept for the listener.
    target.backToolbar = Utils.castView(view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'"), R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.mRecyclerViewChoose = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_choose, "field 'mRecyclerViewChoose'", RecyclerView.class);
    target.mLoadingLayoutChoose = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout_choose, "field 'mLoadingLayoutChoose'", LoadingLayout.class);
    target.mLinearLayoutChoose = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_choose, "field 'mLinearLayoutChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backToolbar = null;
    target.titleToolbar = null;
    target.mRecyclerViewChoose = null;
    target.mLoadingLayoutChoose = null;
    target.mLinearLayoutChoose = null;

    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
