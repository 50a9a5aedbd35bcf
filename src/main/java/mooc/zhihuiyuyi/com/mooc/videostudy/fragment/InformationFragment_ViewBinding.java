/*
 * Wires four views from an inflated layout into fields of the target fragment and releases them
 * again. The constructor looks up each view by id and checks its type; ButterKnife's required
 * lookup fails at construction if an id is missing. unbind() nulls those same fields and drops the
 * target, so it can run only once.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
  protected T target;

  public InformationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextViewInformationFragmentXY = Utils.findRequiredViewAsType(source, R.id.TextView_InformationFragment_x_y, "field 'mTextViewInformationFragmentXY'", TextView.class);
    target.mTextViewInformationFragmentDocument = Utils.findRequiredViewAsType(source, R.id.TextView_InformationFragment_document, "field 'mTextViewInformationFragmentDocument'", TextView.class);
    target.mTextViewInformationFragmentRelevant = Utils.findRequiredViewAsType(source, R.id.TextView_InformationFragment_relevant, "field 'mTextViewInformationFragmentRelevant'", TextView.class);
    target.mLinearLayoutInformationFragment = Utils.findRequiredViewAsType(source, R.id.LinearLayout_InformationFragment, "field 'mLinearLayoutInformationFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already null and throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewInformationFragmentXY = null;
    target.mTextViewInformationFragmentDocument = null;
    target.mTextViewInformationFragmentRelevant = null;
    target.mLinearLayoutInformationFragment = null;

    this.target = null;
  }
}
