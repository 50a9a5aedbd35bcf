/*
 * Binds the swipe-refresh layout and recycler view of the fragment's layout onto a ForumFragment's
 * fields with ButterKnife's findRequiredViewAsType. That call throws if an id is missing or a view
 * has the wrong type. unbind nulls both fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.classchat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class ForumFragment_ViewBinding<T extends ForumFragment> implements Unbinder {
  protected T target;

  public ForumFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout_tabfragment, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_tabfragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
