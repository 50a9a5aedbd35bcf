/*
 * Butter Knife binding for the card fragment: the constructor finds the list, the empty-content
 * layout and the loading layout under the source view and stores them in the fragment's fields,
 * and unbind sets those fields back to null.
 */
package mooc.zhihuiyuyi.com.mooc.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class MyCardFragment_ViewBinding<T extends MyCardFragment> implements Unbinder {
  protected T target;

  public MyCardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerViewMyCrad = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_myCrad, "field 'mRecyclerViewMyCrad'", RecyclerView.class);
    target.mLinearLayoutMineCard = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_mine_Card, "field 'mLinearLayoutMineCard'", LinearLayout.class);
    target.mLoadingLayoutMycardFragment = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout_mycard_fragment, "field 'mLoadingLayoutMycardFragment'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewMyCrad = null;
    target.mLinearLayoutMineCard = null;
    target.mLoadingLayoutMycardFragment = null;

    // A null target marks this binding as already released.
    this.target = null;
  }
}
