/*
 * ButterKnife binding for ExperimentFragment: the constructor looks up the title view and both
 * toolbar buttons in the inflated layout, and sends each button's clicks to onViewClicked through
 * a debouncing listener. unbind reverses this and sets target to null, so calling it a second time
 * throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.experiment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class ExperimentFragment_ViewBinding<T extends ExperimentFragment> implements Unbinder {
  protected T target;

  /**
   * The buttons are kept here, not on the fragment, so unbind can still detach their listeners.
   */
  private View viewNoticeToolbarMain;

  private View viewSearchToolbarMain;

  public ExperimentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or has the wrong
    // type.
    target.titleToolbarMain = Utils.findRequiredViewAsType(source, R.id.title_toolbar_main, "field 'titleToolbarMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_toolbar_main, "method 'onViewClicked'");
    viewNoticeToolbarMain = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_toolbar_main, "method 'onViewClicked'");
    viewSearchToolbarMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleToolbarMain = null;

    // Removing the listeners stops the views from keeping the fragment reachable through target.
    viewNoticeToolbarMain.setOnClickListener(null);
    viewNoticeToolbarMain = null;
    viewSearchToolbarMain.setOnClickListener(null);
    viewSearchToolbarMain = null;

    this.target = null;
  }
}
