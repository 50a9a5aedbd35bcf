/*
 * Wires the student level screen's views into a StudentLevelActivity: the constructor looks up
 * each view by ID in the given root view and stores it in the matching field of the target, and
 * unbind() sets those same fields back to null and drops the target. The constructor must run
 * before unbind(), and unbind() can run only once per instance, since a second call finds no
 * target and throws. Every lookup is required, so a layout that lacks one of the IDs, or holds a
 * different view type there, fails during construction instead of leaving a null field for later.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

/**
 * 学生等级信息
 */
public class StudentLevelActivity_ViewBinding<T extends StudentLevelActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and cleared at the end of
   * unbind(), and its null value is what marks the bindings as already released.
   */
  protected T target;

  /**
   * Assigns 54 view fields in a fixed order, all from the same source view, so source must already
   * contain the inflated layout for this screen. The target's fields are written directly, which
   * requires them to be non-private and visible from this package; T may be StudentLevelActivity
   * or any subclass of it.
   */
  public StudentLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the view with this ID under source and casts it to the given class; the
    // quoted string only names the field in the exception raised when the ID is absent or the view
    // has another type. For example, if the layout has no TextView_Level_say_7_left, construction
    // stops at that call with an error naming mTextViewLevelSay7Left, the fields assigned above it
    // stay set and the ones below keep their previous values.
    target.mBackToolbar = Utils.findRequiredViewAsType(source, R.id.back_toolbar, "field 'mBackToolbar'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", TextView.class);
    // These three bindings are the only ones whose IDs use the Level_my prefix: two TextViews
    // followed by one ProgressBar.
    target.mTextViewLevelMyFirst = Utils.findRequiredViewAsType(source, R.id.TextView_Level_my_first, "field 'mTextViewLevelMyFirst'", TextView.class);
    target.mTextViewLevelMySecond = Utils.findRequiredViewAsType(source, R.id.TextView_Level_my_second, "field 'mTextViewLevelMySecond'", TextView.class);
    target.mProgressBarLevelMy = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Level_my, "field 'mProgressBarLevelMy'", ProgressBar.class);
    // From here to the Exp Six pair, the experience rows are bound as a TextView followed by its
    // ProgressBar, one pair for each of the six suffixes first, second, third, four, five and six;
    // those suffixes must match the layout IDs exactly as spelled.
    target.mTextViewLevelExpFirst = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_first, "field 'mTextViewLevelExpFirst'", TextView.class);
    target.mProgressBarLevelExpFirst = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Level_exp_first, "field 'mProgressBarLevelExpFirst'", ProgressBar.class);
    target.mTextViewLevelExpSecond = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_second, "field 'mTextViewLevelExpSecond'", TextView.class);
    target.mProgressBarLevelExpSecond = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Level_exp_second, "field 'mProgressBarLevelExpSecond'", ProgressBar.class);
    target.mTextViewLevelExpThird = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_third, "field 'mTextViewLevelExpThird'", TextView.class);
    target.mProgressBarLevelExpThird = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Level_exp_third, "field 'mProgressBarLevelExpThird'", ProgressBar.class);
    target.mTextViewLevelExpFour = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_four, "field 'mTextViewLevelExpFour'", TextView.class);
    target.mProgressBarLevelExpFour = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Level_exp_four, "field 'mProgressBarLevelExpFour'", ProgressBar.class);
    target.mTextViewLevelExpFive = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_five, "field 'mTextViewLevelExpFive'", TextView.class);
    target.mProgressBarLevelExpFive = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Level_exp_five, "field 'mProgressBarLevelExpFive'", ProgressBar.class);
    target.mTextViewLevelExpSix = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_six, "field 'mTextViewLevelExpSix'", TextView.class);
    target.mProgressBarLevelExpSix = Utils.findRequiredViewAsType(source, R.id.ProgressBar_Level_exp_six, "field 'mProgressBarLevelExpSix'", ProgressBar.class);
    // Ten say rows follow, numbered 1 to 10, each bound as three TextViews in the order Left,
    // Right, Middle; unbind() keeps the same order, so adding or removing a row means editing both
    // places together.
    target.mTextViewLevelSay1Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_1_left, "field 'mTextViewLevelSay1Left'", TextView.class);
    target.mTextViewLevelSay1Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_1_right, "field 'mTextViewLevelSay1Right'", TextView.class);
    target.mTextViewLevelSay1Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_1_middle, "field 'mTextViewLevelSay1Middle'", TextView.class);
    target.mTextViewLevelSay2Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_2_left, "field 'mTextViewLevelSay2Left'", TextView.class);
    target.mTextViewLevelSay2Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_2_right, "field 'mTextViewLevelSay2Right'", TextView.class);
    target.mTextViewLevelSay2Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_2_middle, "field 'mTextViewLevelSay2Middle'", TextView.class);
    target.mTextViewLevelSay3Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_3_left, "field 'mTextViewLevelSay3Left'", TextView.class);
    target.mTextViewLevelSay3Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_3_right, "field 'mTextViewLevelSay3Right'", TextView.class);
    target.mTextViewLevelSay3Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_3_middle, "field 'mTextViewLevelSay3Middle'", TextView.class);
    target.mTextViewLevelSay4Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_4_left, "field 'mTextViewLevelSay4Left'", TextView.class);
    target.mTextViewLevelSay4Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_4_right, "field 'mTextViewLevelSay4Right'", TextView.class);
    target.mTextViewLevelSay4Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_4_middle, "field 'mTextViewLevelSay4Middle'", TextView.class);
    target.mTextViewLevelSay5Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_5_left, "field 'mTextViewLevelSay5Left'", TextView.class);
    target.mTextViewLevelSay5Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_5_right, "field 'mTextViewLevelSay5Right'", TextView.class);
    target.mTextViewLevelSay5Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_5_middle, "field 'mTextViewLevelSay5Middle'", TextView.class);
    target.mTextViewLevelSay6Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_6_left, "field 'mTextViewLevelSay6Left'", TextView.class);
    target.mTextViewLevelSay6Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_6_right, "field 'mTextViewLevelSay6Right'", TextView.class);
    target.mTextViewLevelSay6Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_6_middle, "field 'mTextViewLevelSay6Middle'", TextView.class);
    target.mTextViewLevelSay7Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_7_left, "field 'mTextViewLevelSay7Left'", TextView.class);
    target.mTextViewLevelSay7Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_7_right, "field 'mTextViewLevelSay7Right'", TextView.class);
    target.mTextViewLevelSay7Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_7_middle, "field 'mTextViewLevelSay7Middle'", TextView.class);
    target.mTextViewLevelSay8Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_8_left, "field 'mTextViewLevelSay8Left'", TextView.class);
    target.mTextViewLevelSay8Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_8_right, "field 'mTextViewLevelSay8Right'", TextView.class);
    target.mTextViewLevelSay8Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_8_middle, "field 'mTextViewLevelSay8Middle'", TextView.class);
    target.mTextViewLevelSay9Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_9_left, "field 'mTextViewLevelSay9Left'", TextView.class);
    target.mTextViewLevelSay9Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_9_right, "field 'mTextViewLevelSay9Right'", TextView.class);
    target.mTextViewLevelSay9Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_9_middle, "field 'mTextViewLevelSay9Middle'", TextView.class);
    target.mTextViewLevelSay10Left = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_10_left, "field 'mTextViewLevelSay10Left'", TextView.class);
    target.mTextViewLevelSay10Right = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_10_right, "field 'mTextViewLevelSay10Right'", TextView.class);
    target.mTextViewLevelSay10Middle = Utils.findRequiredViewAsType(source, R.id.TextView_Level_say_10_middle, "field 'mTextViewLevelSay10Middle'", TextView.class);
    // The LoadingLayout comes from the loading library, not the Android framework, so the view
    // with this ID in the layout must be of that class for the cast to succeed.
    target.mLoadingLayoutLevel = Utils.findRequiredViewAsType(source, R.id.LoadingLayout_level, "field 'mLoadingLayoutLevel'", LoadingLayout.class);
    // Each of the six experience rows gets one more TextView, bound apart from the pairs above;
    // its ID adds a _left suffix to the row's TextView ID, for example
    // TextView_Level_exp_first_left beside TextView_Level_exp_first.
    target.mTextViewLevelExpFirstLeft = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_first_left, "field 'mTextViewLevelExpFirstLeft'", TextView.class);
    target.mTextViewLevelExpSecondLeft = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_second_left, "field 'mTextViewLevelExpSecondLeft'", TextView.class);
    target.mTextViewLevelExpThirdLeft = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_third_left, "field 'mTextViewLevelExpThirdLeft'", TextView.class);
    target.mTextViewLevelExpFourLeft = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_four_left, "field 'mTextViewLevelExpFourLeft'", TextView.class);
    target.mTextViewLevelExpFiveLeft = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_five_left, "field 'mTextViewLevelExpFiveLeft'", TextView.class);
    target.mTextViewLevelExpSixLeft = Utils.findRequiredViewAsType(source, R.id.TextView_Level_exp_six_left, "field 'mTextViewLevelExpSixLeft'", TextView.class);
  }

  /**
   * Releases the views by nulling every field the constructor set, so the target no longer holds
   * references to them.
   */
  @Override
  public void unbind() {
    // Reads the field into a local once, so the null check and all the clearing below work on the
    // same instance.
    T target = this.target;
    // A second call, or any call after the target was cleared, fails here before touching a field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fields in the same order the constructor bound them; a field added to the
    // constructor needs a matching line here, or it keeps its view after unbind().
    target.mBackToolbar = null;
    target.mTitleToolbar = null;
    target.mTextViewLevelMyFirst = null;
    target.mTextViewLevelMySecond = null;
    target.mProgressBarLevelMy = null;
    target.mTextViewLevelExpFirst = null;
    target.mProgressBarLevelExpFirst = null;
    target.mTextViewLevelExpSecond = null;
    target.mProgressBarLevelExpSecond = null;
    target.mTextViewLevelExpThird = null;
    target.mProgressBarLevelExpThird = null;
    target.mTextViewLevelExpFour = null;
    target.mProgressBarLevelExpFour = null;
    target.mTextViewLevelExpFive = null;
    target.mProgressBarLevelExpFive = null;
    target.mTextViewLevelExpSix = null;
    target.mProgressBarLevelExpSix = null;
    target.mTextViewLevelSay1Left = null;
    target.mTextViewLevelSay1Right = null;
    target.mTextViewLevelSay1Middle = null;
    target.mTextViewLevelSay2Left = null;
    target.mTextViewLevelSay2Right = null;
    target.mTextViewLevelSay2Middle = null;
    target.mTextViewLevelSay3Left = null;
    target.mTextViewLevelSay3Right = null;
    target.mTextViewLevelSay3Middle = null;
    target.mTextViewLevelSay4Left = null;
    target.mTextViewLevelSay4Right = null;
    target.mTextViewLevelSay4Middle = null;
    target.mTextViewLevelSay5Left = null;
    target.mTextViewLevelSay5Right = null;
    target.mTextViewLevelSay5Middle = null;
    target.mTextViewLevelSay6Left = null;
    target.mTextViewLevelSay6Right = null;
    target.mTextViewLevelSay6Middle = null;
    target.mTextViewLevelSay7Left = null;
    target.mTextViewLevelSay7Right = null;
    target.mTextViewLevelSay7Middle = null;
    target.mTextViewLevelSay8Left = null;
    target.mTextViewLevelSay8Right = null;
    target.mTextViewLevelSay8Middle = null;
    target.mTextViewLevelSay9Left = null;
    target.mTextViewLevelSay9Right = null;
    target.mTextViewLevelSay9Middle = null;
    target.mTextViewLevelSay10Left = null;
    target.mTextViewLevelSay10Right = null;
    target.mTextViewLevelSay10Middle = null;
    target.mLoadingLayoutLevel = null;
    target.mTextViewLevelExpFirstLeft = null;
    target.mTextViewLevelExpSecondLeft = null;
    target.mTextViewLevelExpThirdLeft = null;
    target.mTextViewLevelExpFourLeft = null;
    target.mTextViewLevelExpFiveLeft = null;
    target.mTextViewLevelExpSixLeft = null;

    // Dropping the target last removes this object's reference to the activity and makes the check
    // above reject any later call.
    this.target = null;
  }
}
