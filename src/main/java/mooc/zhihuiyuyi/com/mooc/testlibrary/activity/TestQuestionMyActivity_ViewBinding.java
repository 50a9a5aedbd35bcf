/*
 * Connects a TestQuestionMyActivity to its layout through ButterKnife. The constructor looks up
 * every required view under source, stores it in the target's matching field, and routes debounced
 * clicks on the back toolbar to onViewClicked. unbind reverses this by nulling those fields,
 * removing the listener and releasing the target, so it may run only once after construction.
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

public class TestQuestionMyActivity_ViewBinding<T extends TestQuestionMyActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view in this binding; it is kept so unbind can detach its listener.
   */
  private View backToolbarView;

  public TestQuestionMyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from source; the
    // view is then checked to be a TextView.
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing or wrongly typed view for any of these ids makes binding fail at once rather than
    // leaving a field null.
    target.mLinearLayoutShrinkQuestion = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_shrink_question, "field 'mLinearLayoutShrinkQuestion'", LinearLayout.class);
    target.appbarLayoutBehaviorQuestion = Utils.findRequiredViewAsType(source, R.id.appbarLayout_behavior_question, "field 'appbarLayoutBehaviorQuestion'", AppBarLayout.class);
    target.mRecyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_question, "field 'mRecyclerViewQuestion'", RecyclerView.class);
    target.exampaperNameQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_name_question, "field 'exampaperNameQuestion'", TextView.class);
    target.exampaperDescriptionQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_description_question, "field 'exampaperDescriptionQuestion'", TextView.class);
    target.exampaperCreateuseridQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_createuserid_question, "field 'exampaperCreateuseridQuestion'", TextView.class);
    target.exampaperScoreQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_score_question, "field 'exampaperScoreQuestion'", TextView.class);
    target.exampaperCreatetimeQuestion = Utils.findRequiredViewAsType(source, R.id.exampaper_createtime_question, "field 'exampaperCreatetimeQuestion'", TextView.class);
    target.loadingLayoutTestQuestion = Utils.findRequiredViewAsType(source, R.id.loading_layout_test_question, "field 'loadingLayoutTestQuestion'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of this method, a second call throws here.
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

    // Removing the listener lets the view drop the anonymous class that holds the activity.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
