/*
 * Fills ScoreActivity's four annotated view fields from the inflated layout. Each view is required
 * and type-checked, so a missing or mismatched view fails at bind time. No click listener is
 * attached here, because ScoreActivity sets its own back handler in initViews. unbind nulls the
 * fields and the target and throws if it is called a second time.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class ScoreActivity_ViewBinding<T extends ScoreActivity> implements Unbinder {
  protected T target;

  public ScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackToolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
    target.mRecyclerViewScoreMy = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Score_my, "field 'mRecyclerViewScoreMy'", RecyclerView.class);
    target.mMLoadingLayoutMineScore = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout_mine_score, "field 'mMLoadingLayoutMineScore'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this check stops the bindings from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackToolbar = null;
    target.mTitleToolbar = null;
    target.mRecyclerViewScoreMy = null;
    target.mMLoadingLayoutMineScore = null;

    this.target = null;
  }
}
