/*
 * Connects a TestQuestionActivity to its layout through ButterKnife. The constructor looks up each
 * required view under source, stores it in the matching field of the target, and routes the back
 * toolbar and the floating action button to the target's onViewClicked through debounced
 * listeners. It keeps the target and both clickable views so that unbind can later null the
 * target's view fields, detach both listeners and drop its own references. The constructor must
 * run before unbind, and unbind may run only once.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class TestQuestionActivity_ViewBinding<T extends TestQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it; the floating button view is held
   * for the same reason.
   */
  private View backToolbarView;

  private View floatingButtonView;

  public TestQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view both fills a field and receives a
    // listener. The cast afterwards checks that it is a TextView, and a missing id fails with this
    // description in the error message.
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLinearLayoutShrinkQuestion = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_shrink_question, "field 'mLinearLayoutShrinkQuestion'", LinearLayout.class);
    target.appbarLayoutBehaviorQuestion = Utils.findRequiredViewAsType(source, R.id.appbarLayout_behavior_question, "field 'appbarLayoutBehaviorQuestion'", AppBarLayout.class);
    target.mRecyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_question, "field 'mRecyclerViewQuestion'", RecyclerView.class);
    target.exampaperNameQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_name_question, "field 'exampaperNameQuestion'", TextView.class);
    target.exampaperDescriptionQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_description_question, "field 'exampaperDescriptionQuestion'", TextView.class);
    target.exampaperCreateuseridQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_createuserid_question, "field 'exampaperCreateuseridQuestion'", TextView.class);
    target.exampaperScoreQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_score_question, "field 'exampaperScoreQuestion'", TextView.class);
    target.exampaperCreatetimeQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_createtime_question, "field 'exampaperCreatetimeQuestion'", TextView.class);
    target.loadingLayoutTestQuestion = Utils.findRequiredViewAsType(source, R.id.loading_layout_test_question, "field 'loadingLayoutTestQuestion'", LoadingLayout.class);
    // The floating action button fills no field, so only its View is kept, for the listener.
    view = Utils.findRequiredView(source, R.id.floatingActionButton_question, "method 'onViewClicked'");
    floatingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null, because the last step below
    // clears it, and so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backToolbar = null;
    target.mLinearLayoutShrinkQuestion = null;
    target.appbarLayoutBehaviorQuestion = null;
    target.mRecyclerViewQuestion = null;
    target.exampaperNameQuestion = null;
    target.exampaperDescriptionQuestion = null;
    target.exampaperCreateuseridQuestion = null;
    target.exampaperScoreQuestion = null;
    target.exampaperCreatetimeQuestion = null;
    target.loadingLayoutTestQuestion = null;

    // Removing the listeners drops the anonymous classes that hold the target.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;

    this.target = null;
  }
}
