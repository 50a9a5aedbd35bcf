/*
 * Connects TestLibraryFragment's bound fields and click handlers to views in its inflated layout,
 * and undoes this in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the target. Six views get a DebouncingOnClickListener that
 * forwards to onViewClicked, and each of those views is also kept here so that unbind can detach
 * its listener. Calling unbind a second time throws.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class TestLibraryFragment_ViewBinding<T extends TestLibraryFragment> implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the already-cleared marker.
   */
  protected T target;

  /**
   * This and the other private view fields are kept only so unbind can remove their click
   * listeners.
   */
  private View viewSchoolTab;

  private View viewCollegeTab;

  private View viewSearch;

  private View viewNotice;

  private View viewMajorTab;

  private View viewCurriculumTab;

  /**
   * Each required lookup fails with an error when the id is missing; the descriptive string names
   * the field or method so that failure points at the binding.
   */
  public TestLibraryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleToolbarMain = Utils.findRequiredViewAsType(source, R.id.title_toolbar_main, "field 'titleToolbarMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_tabSchool_testLibrary, "field 'textTabSchoolTestLibrary' and method 'onViewClicked'");
    target.textTabSchoolTestLibrary = Utils.castView(view, R.id.text_tabSchool_testLibrary, "field 'textTabSchoolTestLibrary'", TextView.class);
    viewSchoolTab = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tabCollege_testLibrary, "field 'textTabCollegeTestLibrary' and method 'onViewClicked'");
    target.textTabCollegeTestLibrary = Utils.castView(view, R.id.text_tabCollege_testLibrary, "field 'textTabCollegeTestLibrary'", TextView.class);
    viewCollegeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tabMajor_testLibrary, "field 'textTabMajorTestLibrary' and method 'onViewClicked'");
    target.textTabMajorTestLibrary = Utils.castView(view, R.id.text_tabMajor_testLibrary, "field 'textTabMajorTestLibrary'", TextView.class);
    viewMajorTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tabCurriculum_testlibrary, "field 'text_tabCurriculum_testlibrary' and method 'onViewClicked'");
    target.text_tabCurriculum_testlibrary = Utils.castView(view, R.id.text_tabCurriculum_testlibrary, "field 'text_tabCurriculum_testlibrary'", TextView.class);
    viewCurriculumTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerViewTestlibrary = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_testlibrary, "field 'mRecyclerViewTestlibrary'", RecyclerView.class);
    target.mLoadingLayoutTestLibrary = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout_testLibrary, "field 'mLoadingLayoutTestLibrary'", LoadingLayout.class);
    target.mLinearLayoutMineCard = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_mine_Card, "field 'mLinearLayoutMineCard'", LinearLayout.class);
    // The notice and search views are bound for clicks only and get no field in the target.
    view = Utils.findRequiredView(source, R.id.notice_toolbar_main, "method 'onViewClicked'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_toolbar_main, "method 'onViewClicked'");
    viewSearch = view;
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
    // Guards against a second unbind, since every field has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleToolbarMain = null;
    target.textTabSchoolTestLibrary = null;
    target.textTabCollegeTestLibrary = null;
    target.textTabMajorTestLibrary = null;
    target.text_tabCurriculum_testlibrary = null;
    target.mRecyclerViewTestlibrary = null;
    target.mLoadingLayoutTestLibrary = null;
    target.mLinearLayoutMineCard = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    viewSchoolTab.setOnClickListener(null);
    viewSchoolTab = null;
    viewCollegeTab.setOnClickListener(null);
    viewCollegeTab = null;
    viewMajorTab.setOnClickListener(null);
    viewMajorTab = null;
    viewCurriculumTab.setOnClickListener(null);
    viewCurriculumTab = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
