/*
 * Connects QuestionsActivity's annotated fields to views in the inflated layout and routes taps on
 * the back toolbar to onViewClicked. The constructor looks up each required view by id and casts
 * it, failing at once if a view is absent or has the wrong type. unbind reverses this by nulling
 * the fields, removing the click listener and dropping the target, and it may run only once.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class QuestionsActivity_ViewBinding<T extends QuestionsActivity> implements Unbinder {
  protected T target;

  private View backToolbarView;

  public QuestionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing, naming both the
    // field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    // Kept so that unbind can remove the listener later.
    backToolbarView = view;
    // The debouncing listener drops a click that follows too closely after one already being
    // handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.mRecyclerViewMineQuestions = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_mine_questions, "field 'mRecyclerViewMineQuestions'", RecyclerView.class);
    target.mLoadingLayoutMineQuestions = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout_mine_questions, "field 'mLoadingLayoutMineQuestions'", LoadingLayout.class);
    target.mLinearLayoutMineQuestions = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_mine_questions, "field 'mLinearLayoutMineQuestions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backToolbar = null;
    target.titleToolbar = null;
    target.mRecyclerViewMineQuestions = null;
    target.mLoadingLayoutMineQuestions = null;
    target.mLinearLayoutMineQuestions = null;

    // Removing the listener releases its reference to the activity.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
