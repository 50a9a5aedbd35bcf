/*
 * ButterKnife binding for HomePageFragment: the constructor fills the fragment's eight view fields
 * from the inflated layout. For the notice and search buttons it looks each view up once, casts it
 * into its field and attaches a debouncing click listener that forwards to onViewClicked. unbind
 * nulls every field, detaches both listeners and clears target, so it may run only once; a second
 * call throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.homepage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.view.MyGridView;
import mooc.zhihuiyuyi.com.mooc.view.MyListView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the listener after the fragment's own field is
   * nulled.
   */
  private View viewNoticeToolbarHomeMain;

  private View viewSearchToolbarHomeMain;

  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, naming the field in the message.
    target.mViewpagerListViewHomepage = Utils.findRequiredViewAsType(source, R.id.Viewpager_ListView_homepage, "field 'mViewpagerListViewHomepage'", ViewPager.class);
    target.mMyGridViewHomepageNew = Utils.findRequiredViewAsType(source, R.id.MyGridView_homepage_new, "field 'mMyGridViewHomepageNew'", MyGridView.class);
    target.mLinearLayoutHomepageRecommend = Utils.findRequiredViewAsType(source, R.id.LinearLayout_homepage_recommend, "field 'mLinearLayoutHomepageRecommend'", LinearLayout.class);
    target.mListViewHomepageFragment = Utils.findRequiredViewAsType(source, R.id.ListView_homepage_Fragment, "field 'mListViewHomepageFragment'", MyListView.class);
    target.mLinearLayoutHomepageNoEmpty = Utils.findRequiredViewAsType(source, R.id.LinearLayout_homepage_no_empty, "field 'mLinearLayoutHomepageNoEmpty'", LinearLayout.class);
    target.mTitleToolbarHomeMain = Utils.findRequiredViewAsType(source, R.id.title_toolbar_home_main, "field 'mTitleToolbarHomeMain'", ImageView.class);
    // One lookup serves both the field and the click wiring; castView then checks the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.notice_toolbar_home_main, "field 'mNoticeToolbarHomeMain' and method 'onViewClicked'");
    target.mNoticeToolbarHomeMain = Utils.castView(view, R.id.notice_toolbar_home_main, "field 'mNoticeToolbarHomeMain'", ImageView.class);
    viewNoticeToolbarHomeMain = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_toolbar_home_main, "field 'mSearchToolbarHomeMain' and method 'onViewClicked'");
    target.mSearchToolbarHomeMain = Utils.castView(view, R.id.search_toolbar_home_main, "field 'mSearchToolbarHomeMain'", ImageView.class);
    viewSearchToolbarHomeMain = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpagerListViewHomepage = null;
    target.mMyGridViewHomepageNew = null;
    target.mLinearLayoutHomepageRecommend = null;
    target.mListViewHomepageFragment = null;
    target.mLinearLayoutHomepageNoEmpty = null;
    target.mTitleToolbarHomeMain = null;
    target.mNoticeToolbarHomeMain = null;
    target.mSearchToolbarHomeMain = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through target.
    viewNoticeToolbarHomeMain.setOnClickListener(null);
    viewNoticeToolbarHomeMain = null;
    viewSearchToolbarHomeMain.setOnClickListener(null);
    viewSearchToolbarHomeMain = null;

    // Clearing target makes any later unbind call fail the guard above.
    this.target = null;
  }
}
