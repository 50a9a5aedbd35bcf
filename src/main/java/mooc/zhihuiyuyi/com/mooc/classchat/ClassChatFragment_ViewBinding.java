/*
 * Connects ClassChatFragment to its inflated layout. The constructor finds each required view by
 * id and stores the typed ones in the fragment's fields. It routes clicks on the floating button
 * and on the notice and search toolbar items to the fragment's handlers, using debouncing
 * listeners. unbind undoes all of this and may be called only once.
 */
package mooc.zhihuiyuyi.com.mooc.classchat;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class ClassChatFragment_ViewBinding<T extends ClassChatFragment> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can remove their listeners, including from the two toolbar
   * items that have no field on the fragment.
   */
  private View buttonAfterclassfragmentView;

  private View noticeToolbarMainView;

  private View searchToolbarMainView;

  public ClassChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLayoutClassChat = Utils.findRequiredViewAsType(source, R.id.mTabLayout_classChat, "field 'mTabLayoutClassChat'", TabLayout.class);
    target.mViewPagerClassChat = Utils.findRequiredViewAsType(source, R.id.mViewPager_classChat, "field 'mViewPagerClassChat'", ViewPager.class);
    target.titleToolbarMain = Utils.findRequiredViewAsType(source, R.id.title_toolbar_main, "field 'titleToolbarMain'", TextView.class);
    // The button is both a field and a click source. It is found once as a plain View, cast for
    // the field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.button_afterclassfragment, "field 'buttonAfterclassfragment' and method 'onClick'");
    target.buttonAfterclassfragment = Utils.castView(view, R.id.button_afterclassfragment, "field 'buttonAfterclassfragment'", FloatingActionButton.class);
    buttonAfterclassfragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The notice and search items share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.notice_toolbar_main, "method 'onViewClicked'");
    noticeToolbarMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_toolbar_main, "method 'onViewClicked'");
    searchToolbarMainView = view;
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
    // A second call throws because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayoutClassChat = null;
    target.mViewPagerClassChat = null;
    target.titleToolbarMain = null;
    target.buttonAfterclassfragment = null;

    // Listeners are cleared so these views no longer reach the fragment through the anonymous
    // listener classes.
    buttonAfterclassfragmentView.setOnClickListener(null);
    buttonAfterclassfragmentView = null;
    noticeToolbarMainView.setOnClickListener(null);
    noticeToolbarMainView = null;
    searchToolbarMainView.setOnClickListener(null);
    searchToolbarMainView = null;

    this.target = null;
  }
}
