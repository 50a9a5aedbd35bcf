/*
 * Binds ThinkFragment's single text view by id and type, and clears it in unbind(), which also
 * drops the target; calling unbind() twice throws.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class ThinkFragment_ViewBinding<T extends ThinkFragment> implements Unbinder {
  protected T target;

  public ThinkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextViewThinkFragment = Utils.findRequiredViewAsType(source, R.id.TextView_Think_fragment, "field 'mTextViewThinkFragment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewThinkFragment = null;

    this.target = null;
  }
}
