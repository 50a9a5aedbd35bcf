/*
 * Shows a paged list of exam papers filtered by course, where the course is picked through a chain
 * of four choices made in ChooseSchoolActivity, one per tab. onCreateView binds the views, sets up
 * the adapter and listeners in initViews, then loads the first page. Load-more requests raise
 * pageIndex and append pages through loadMoreExampapers. Each choice comes back through
 * onActivityResult under request codes 10041 to 10044, and only the last one changes courseType
 * and restarts the list at page 1. exampaperList backs the adapter and is read by item clicks,
 * which open TestQuestionActivity for the clicked paper.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.ExampaperAdapter;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.ExampaperBean;
import mooc.zhihuiyuyi.com.mooc.beans.SchoolBean;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.search.SearchAllActivity;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.ChooseSchoolActivity;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.TestQuestionActivity;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class TestLibraryFragment extends BaseRxFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private String logTag = "TestLibraryFragmentS";
    private ExampaperAdapter examAdapter;
    /**
     * Papers gathered across pages; item clicks index into it by adapter position, and it is
     * cleared each time paging restarts at page 1.
     */
    private ArrayList<ExampaperBean.DataBean> exampaperList = new ArrayList<>();
    private List<SchoolBean.DataBean> schoolList = new ArrayList<>();
    private String typeExtraKey = "type";
    /**
     * Pages start at 1. onLoadMoreRequested raises this before each extra request, and picking a
     * course or a load-more without network resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 7;
    /**
     * Course filter sent with every request; empty until a course is chosen, then the id returned
     * under request code 10044.
     */
    private String courseType = "";
    /**
     * Name and id of the most recent pick from any level; onViewClicked passes both as "typeName"
     * and "id" whenever it opens the picker.
     */
    private String selectedName = "";
    private String selectedId = "";

    @BindView(R.id.title_toolbar_main)
    TextView titleToolbarMain;
    @BindView(R.id.text_tabSchool_testLibrary)
    TextView textTabSchoolTestLibrary;
    @BindView(R.id.text_tabCollege_testLibrary)
    TextView textTabCollegeTestLibrary;
    @BindView(R.id.text_tabMajor_testLibrary)
    TextView textTabMajorTestLibrary;
    @BindView(R.id.text_tabCurriculum_testlibrary)
    TextView text_tabCurriculum_testlibrary;
    @BindView(R.id.mRecyclerView_testlibrary)
    RecyclerView mRecyclerViewTestlibrary;
    @BindView(R.id.mLoadingLayout_testLibrary)
    LoadingLayout mLoadingLayoutTestLibrary;
    @BindView(R.id.mLinearLayout_mine_Card)
    LinearLayout mLinearLayoutMineCard;
    private Unbinder unbinder;

    /**
     * Requests page pageIndex with the current course filter, showing the loading state first; an
     * Error or No_Network status lets the reload listener call this method again.
     */
    private void loadExampapers() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            mLoadingLayoutTestLibrary.setStatus(LoadingLayout.Loading);
            addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().getExampaperList(pageIndex, pageSize, courseType)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ExampaperBean>() {
                        @Override
                        public void accept(ExampaperBean exampaperBean) throws Exception {
                            // State 1 fills the list and hides the mLinearLayoutMineCard panel,
                            // while state 0 does the reverse. Any other state changes neither
                            // view, but the layout still ends in Success.
                            if (exampaperBean.getState() ==1) {
                                exampaperList.addAll(exampaperBean.getData());
                                examAdapter.setNewData(exampaperBean.getData());
                                mLinearLayoutMineCard.setVisibility(View.GONE);
                                mRecyclerViewTestlibrary.setVisibility(View.VISIBLE);
                                Logger.debug("wbzQt", exampaperBean.toString());
                            }else if (exampaperBean.getState() == 0){
                                mRecyclerViewTestlibrary.setVisibility(View.GONE);
                                mLinearLayoutMineCard.setVisibility(View.VISIBLE);
                            }
                            mLoadingLayoutTestLibrary.setStatus(LoadingLayout.Success);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mLoadingLayoutTestLibrary.setStatus(LoadingLayout.Error);
                            // Logs the request values so a failure can be matched to the page and
                            // course that caused it.
                            Logger.debug(logTag, "失败page: " + pageIndex + "pagesize: " + pageSize + "coursetype: " + courseType);
                            Logger.debug(logTag, "失败" + throwable.getMessage());
                        }
                    })
            );
        } else {
            mLoadingLayoutTestLibrary.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Fetches the page that onLoadMoreRequested has already raised and appends it rather than
     * replacing the list.
     */
    private void loadMoreExampapers() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().getExampaperList(pageIndex, pageSize, courseType)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ExampaperBean>() {
                        @Override
                        public void accept(ExampaperBean exampaperBean) throws Exception {
                            if (exampaperBean.getState() == 1) {
                                exampaperList.addAll(exampaperBean.getData());
                                examAdapter.addData(exampaperBean.getData());
                                // Marking the load complete lets the adapter fire
                                // onLoadMoreRequested again at the next scroll to the end.
                                examAdapter.loadMoreComplete();
                            } else if (exampaperBean.getState() == 0){
                                // State 0 means no further page, so loadMoreEnd stops further
                                // load-more requests after the toast.
                                ToastUtils.showShort(getActivity(),"别扯了，到底了");
                                examAdapter.loadMoreEnd();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request shows the same end-of-list toast and leaves
                            // pageIndex at the raised value.
                            ToastUtils.showShort(getActivity(),"别扯了，到底了");
                        }
                    })
            );
        } else {
            // The no-network page replaces the list, so its retry loads the first page again.
            exampaperList.clear();
            pageIndex = 1;
            mLoadingLayoutTestLibrary.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Runs after ButterKnife.bind, since every field used here is a bound view.
     */
    private void initViews() {
        titleToolbarMain.setText(R.string.main_radio_question);

        mRecyclerViewTestlibrary.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        // The adapter is built over exampaperList, the same list that item clicks read by
        // position.
        examAdapter = new ExampaperAdapter(exampaperList);
        mRecyclerViewTestlibrary.setAdapter(examAdapter);

        examAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        // With false, the slide-in animation plays each time an item appears, not only the first
        // time.
        examAdapter.isFirstOnly(false);

        examAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TestQuestionActivity.class);
                // The position is used directly as an index, so exampaperList must match the
                // adapter's order for the right paper to open.
                intent.putExtra("exampaperid", exampaperList.get(position).getExampaper_id());
                intent.putExtra("courseid", exampaperList.get(position).getExampaper_courseid());
                startActivity(intent);
            }
        });

        mLoadingLayoutTestLibrary.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Reloads the current pageIndex; after a no-network load-more that is page 1,
                // because loadMoreExampapers resets it.
                loadExampapers();
            }
        });
        // Passing the RecyclerView lets the adapter detect scrolling to the end and call
        // onLoadMoreRequested on this fragment.
        examAdapter.setOnLoadMoreListener(this, mRecyclerViewTestlibrary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_testlibrary, container, false);
        // Binding must come before initViews and loadExampapers, which both touch bound fields;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        initViews();
        loadExampapers();
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent leaves the labels, selection and filter unchanged.
        if (data != null) {
            selectedName = data.getStringExtra("name");
            selectedId = data.getStringExtra("id");
            // Choosing a level resets the labels of the levels below it
            switch (requestCode) {
                case 10041:
                    textTabSchoolTestLibrary.setText(selectedName);
                    textTabCollegeTestLibrary.setText("学院");
                    textTabMajorTestLibrary.setText("专业");
                    text_tabCurriculum_testlibrary.setText("课程");
                    break;
                case 10042:
                    textTabCollegeTestLibrary.setText(selectedName);
                    textTabMajorTestLibrary.setText("专业");
                    text_tabCurriculum_testlibrary.setText("课程");
                    break;
                case 10043:
                    textTabMajorTestLibrary.setText(selectedName);
                    text_tabCurriculum_testlibrary.setText("课程");
                    break;
                // Only the course pick changes the filter: a returned id "c" becomes courseType,
                // the list is cleared, and page 1 is requested with "c".
                case 10044:
                    text_tabCurriculum_testlibrary.setText(selectedName);
                    courseType = selectedId;
                    exampaperList.clear();
                    pageIndex = 1;
                    loadExampapers();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view goes away.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so after page 1 the first load-more asks for page
        // 2.
        pageIndex++;
        loadMoreExampapers();
    }

    /**
     * One handler serves the four level tabs plus the toolbar's notice and search buttons.
     */
    @OnClick({R.id.text_tabSchool_testLibrary, R.id.text_tabCollege_testLibrary, R.id.text_tabMajor_testLibrary, R.id.text_tabCurriculum_testlibrary
            , R.id.notice_toolbar_main,R.id.search_toolbar_main})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.text_tabSchool_testLibrary:
                intent = new Intent(getContext(), ChooseSchoolActivity.class);
                intent.putExtra(typeExtraKey, "学校");
                intent.putExtra("typeName", selectedName);
                intent.putExtra("id", selectedId);
                startActivityForResult(intent, 10041);
                break;
            case R.id.text_tabCollege_testLibrary:
                // A level opens only if every level above shows a chosen name, not its default
                // label; the check compares the label text.
                if (textTabSchoolTestLibrary.getText().equals("学校")){
                    ToastUtils.showShort(getActivity(),"请先选择学校");
                }else {
                    intent = new Intent(getContext(), ChooseSchoolActivity.class);
                    intent.putExtra(typeExtraKey, "学院");
                    intent.putExtra("typeName", selectedName);
                    intent.putExtra("id", selectedId);
                    startActivityForResult(intent, 10042);
                }
                break;
            case R.id.text_tabMajor_testLibrary:
                if (textTabSchoolTestLibrary.getText().equals("学校")){
                    ToastUtils.showShort(getActivity(),"请先选择学校");
                }else if (textTabCollegeTestLibrary.getText().equals("学院")){
                    ToastUtils.showShort(getActivity(),"请先选择学院");
                }else {
                    intent = new Intent(getContext(), ChooseSchoolActivity.class);
                    intent.putExtra(typeExtraKey, "专业");
                    intent.putExtra("typeName", selectedName);
                    intent.putExtra("id", selectedId);
                    startActivityForResult(intent, 10043);
                }
                break;
            case R.id.text_tabCurriculum_testlibrary:
                if (textTabSchoolTestLibrary.getText().equals("学校")){
                    ToastUtils.showShort(getActivity(),"请先选择学校");
                }else if (textTabCollegeTestLibrary.getText().equals("学院")){
                    ToastUtils.showShort(getActivity(),"请先选择学院");
                }else if (textTabMajorTestLibrary.getText().equals("专业")){
                    ToastUtils.showShort(getActivity(),"请先选择专业");
                }else {
                    intent = new Intent(getContext(), ChooseSchoolActivity.class);
                    intent.putExtra(typeExtraKey, "课程");
                    intent.putExtra("typeName", selectedName);
                    intent.putExtra("id", selectedId);
                    startActivityForResult(intent, 10044);
                }
                break;
            case R.id.search_toolbar_main:
                intent = new Intent(getContext(), SearchAllActivity.class);
                startActivity(intent);
                break;
            case R.id.notice_toolbar_main:
                ToastUtils.showShort(getActivity(),"暂未开通!");
                break;
        }
        // Logs the current selection id after every click, whichever view was clicked.
        Logger.debug(logTag,selectedId);
    }
}
