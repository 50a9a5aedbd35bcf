/*
 * Connects the sixteen bound view fields of IntroductionFragment to views of its inflated layout
 * and later releases them. The constructor fills each field from source by id and checks the view
 * against the field's type. unbind() nulls the same sixteen fields and then the target, so the
 * fragment must not use these views after unbinding, and a second unbind() throws.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.view.ExpandTextView;

public class IntroductionFragment_ViewBinding<T extends IntroductionFragment> implements Unbinder {
  protected T target;

  /**
   * source is the root view inflated in onCreateView. Every lookup searches within it, so all
   * sixteen ids must be present in that layout.
   */
  public IntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextViewIntroductionCourseName = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Course_Name, "field 'mTextViewIntroductionCourseName'", TextView.class);
    target.mTextViewIntroductionCourseMajor = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Course_Major, "field 'mTextViewIntroductionCourseMajor'", TextView.class);
    target.mTextViewIntroductionNature = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Nature, "field 'mTextViewIntroductionNature'", TextView.class);
    target.mTextViewIntroductionStandard = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Standard, "field 'mTextViewIntroductionStandard'", TextView.class);
    target.mTextViewIntroductionCount = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Count, "field 'mTextViewIntroductionCount'", TextView.class);
    target.mTextViewIntroductionCredit = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Credit, "field 'mTextViewIntroductionCredit'", TextView.class);
    target.mTextViewIntroductionPrevc = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Prevc, "field 'mTextViewIntroductionPrevc'", TextView.class);
    target.mTextViewIntroductionNetc = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Netc, "field 'mTextViewIntroductionNetc'", TextView.class);
    target.mTextViewIntroductionStanard = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Stanard, "field 'mTextViewIntroductionStanard'", TextView.class);
    target.mTextViewIntroductionExample = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_example, "field 'mTextViewIntroductionExample'", TextView.class);
    target.mLinearLayoutIntroductionParticipate = Utils.findRequiredViewAsType(source, R.id.LinearLayout_Introduction_Participate, "field 'mLinearLayoutIntroductionParticipate'", LinearLayout.class);
    // This field is declared as TextView, so the view is checked only against TextView. The next
    // two fields require ExpandTextView.
    target.mExpandTextViewIntroductionDescription = Utils.findRequiredViewAsType(source, R.id.ExpandTextView_Introduction_description, "field 'mExpandTextViewIntroductionDescription'", TextView.class);
    target.mTextViewIntroductionTarget = Utils.findRequiredViewAsType(source, R.id.TextView_Introduction_Target, "field 'mTextViewIntroductionTarget'", TextView.class);
    target.mExpandTextViewIntroductionDifficulty = Utils.findRequiredViewAsType(source, R.id.ExpandTextView_Introduction_Difficulty, "field 'mExpandTextViewIntroductionDifficulty'", ExpandTextView.class);
    target.mExpandTextViewIntroductionHard = Utils.findRequiredViewAsType(source, R.id.ExpandTextView_Introduction_Hard, "field 'mExpandTextViewIntroductionHard'", ExpandTextView.class);
    // onCreateView calls setStatus on this field right after binding, so the lookup must succeed
    // for the fragment to start loading.
    target.mLoadingLayoutIntrodution = Utils.findRequiredViewAsType(source, R.id.LoadingLayout_introdution, "field 'mLoadingLayoutIntrodution'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that has already been released. For example, calling
    // unbind() twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewIntroductionCourseName = null;
    target.mTextViewIntroductionCourseMajor = null;
    target.mTextViewIntroductionNature = null;
    target.mTextViewIntroductionStandard = null;
    target.mTextViewIntroductionCount = null;
    target.mTextViewIntroductionCredit = null;
    target.mTextViewIntroductionPrevc = null;
    target.mTextViewIntroductionNetc = null;
    target.mTextViewIntroductionStanard = null;
    target.mTextViewIntroductionExample = null;
    target.mLinearLayoutIntroductionParticipate = null;
    target.mExpandTextViewIntroductionDescription = null;
    target.mTextViewIntroductionTarget = null;
    target.mExpandTextViewIntroductionDifficulty = null;
    target.mExpandTextViewIntroductionHard = null;
    target.mLoadingLayoutIntrodution = null;

    // Clearing the target lets this binding object stop referencing the fragment after unbinding.
    this.target = null;
  }
}
