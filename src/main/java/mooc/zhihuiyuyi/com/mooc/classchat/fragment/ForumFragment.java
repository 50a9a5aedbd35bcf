/*
 * Shows a paged list of forum posts in a RecyclerView, with pull-to-refresh and load-more, fetched
 * from getForumManage for the forumType read from the fragment arguments. onCreateView binds the
 * views, reads the arguments, then builds the layout manager, refresh layout and adapter before
 * the first request, because the loaders use the adapter. Page 1 goes through loadForumPage, on
 * first load and on refresh, and later pages go through loadMoreForumPage. pageNumber and
 * previousPage are shared by both paths, so a failed page request rolls pageNumber back to the
 * last page that succeeded. Tapping a row opens CardDetailsActivity with that post's id.
 */
package mooc.zhihuiyuyi.com.mooc.classchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.ForumManageAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.ForumManageBean;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 * Both listener callbacks, onRefresh and onLoadMoreRequested, start network loads on this
 * fragment's shared paging state.
 */
public class ForumFragment extends BaseRxFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    private Unbinder unbinder;
    @BindView(R.id.mRecyclerView_tabfragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout_tabfragment)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This list is handed to the adapter at construction. After that the adapter's own data,
     * changed by setNewData and addData, is what the rest of the code reads.
     */
    private List<ForumManageBean.DataBean> forumList = new ArrayList<>();
    private ForumManageAdapter forumAdapter;
    /**
     * pageNumber is the page currently requested, and previousPage is the last page that loaded.
     * Every failure path copies previousPage back into pageNumber.
     */
    private int pageNumber;
    private int previousPage;
    /**
     * Stays "" unless readArguments finds arguments.
     */
    private String forumType = "";
    private int loadState = 1; //0代表没有更多了，直接调用loadMoreEnd方法，1代表有更多，2代表加载失败
    /**
     * Selects append versus replace in loadForumPage. It turns false after the first page-1
     * response whose state is "1".
     */
    private boolean isFirstLoad = true;




    /**
     * The adapter must exist before initData runs, because initData registers the item listener on
     * forumAdapter and loadForumPage calls into it.
     */
    private void initViews() {
        setupLayoutManager();
        setupRefreshLayout();
        setupAdapter();
        initData();

    }

    /**
     * State "0" sets loadState to 0, and "1" sets it to 1. The first load adds its rows; after
     * that (a refresh) page 1 replaces the list and the paging starts again from it.
     */
    private void loadForumPage(int pageNumber){
        // Without a network the request is skipped. The spinner is stopped, load-more is
        // re-enabled, and a short toast is shown.
        if (NetworkUtil.isNetworkAvailable(getActivity())){
            addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService()
                    .getForumManage(forumType, pageNumber, 7)
                    .compose(RxSchedulers.<ForumManageBean>applySchedulers())
                    .subscribe(new Consumer<ForumManageBean>() {
                        @Override
                        public void accept(ForumManageBean forumManageBean) throws Exception {
                            Logger.debug("ForumFragment" ,"" + forumManageBean.toString());
                            // Only the states "0" and "1" are handled. Any other state leaves both
                            // the list and loadState unchanged.
                            if (forumManageBean.getState().equals("0")) {
                                // Here state "0" only records loadState. The rows already shown
                                // are kept, and the adapter is not told that loading has ended.
                                loadState = 0;
                            } else if (forumManageBean.getState().equals("1")) {
                                loadState = 1;
                                if (!isFirstLoad) { //不是第一次加载
                                    Logger.debug("ForumFragment" ,"\u4e0d\u662f\u7b2c\u4e00\u6b21");
                                    Logger.debug("ForumFragment" ,"" + forumManageBean.getData().toString());
                                    // On a refresh the rows are replaced and previousPage is reset
                                    // to 1. onRefresh has already set pageNumber to 1, so the next
                                    // load-more asks for page 2.
                                    forumAdapter.setNewData(forumManageBean.getData());
                                    previousPage = 1;
                                } else { //如果是第一次加载
                                    // On the first load the list is still empty, so appending
                                    // fills it.
                                    forumAdapter.addData(forumManageBean.getData());
                                    isFirstLoad = false;
                                    Logger.debug("ForumFragment" ,"\u662f\u7b2c\u4e00\u6b21");
                                    Logger.debug("ForumFragment" ,"" + forumManageBean.getData().toString());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // If page 1 fails, pageNumber returns to previousPage and the adapter
                            // shows its load-more failure state.
                            loadState = 2;
                            ForumFragment.this.pageNumber = previousPage;
                            forumAdapter.loadMoreFail();
                        }
                    }));
          // These calls run right after subscribing, not when the response arrives. The spinner
          // therefore stops and load-more is re-enabled while the request may still be pending.
          mSwipeRefreshLayout.setRefreshing(false);
            forumAdapter.setEnableLoadMore(true);



        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            forumAdapter.setEnableLoadMore(true);

            ToastUtils.showShort(getActivity(), "\u5237\u65b0\u5931\u8d25\uff0c\u8bf7\u8054\u7f51\u540e\u5c1d\u8bd5");
        }
    }

    /**
     * Makes this fragment the refresh listener, so a pull calls onRefresh.
     */
    private void setupRefreshLayout() {
        //设置 Progress 的背景颜色，这里设置成白色
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);

        //设置进度动画的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light,   android.R.color.holo_orange_light,
                android.R.color.holo_purple,      android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark);

        //设置下拉刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A LinearLayoutManager is created only if the RecyclerView has none yet, so a manager set
     * elsewhere is kept.
     */
    private void setupLayoutManager() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * setPreLoadNumber(1) asks for the next page when the last row comes into view.
     * setOnLoadMoreListener wires onLoadMoreRequested to this RecyclerView.
     */
    private void setupAdapter() {
        forumAdapter = new ForumManageAdapter(forumList);
        forumAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        forumAdapter.setPreLoadNumber(1);
        forumAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(forumAdapter);
    }

    /**
     * Loads the next page. State "0" ends load-more, and state "1" appends the rows, completes the
     * load and records the page as previousPage.
     */
    private void loadMoreForumPage(int pageNumber) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
        addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService()
                .getForumManage(forumType, pageNumber, 7)
                .compose(RxSchedulers.<ForumManageBean>applySchedulers())
                .subscribe(new Consumer<ForumManageBean>() {
                    @Override
                    public void accept(ForumManageBean forumManageBean) throws Exception {
                        if (forumManageBean.getState().equals("0")) {
                            loadState = 0;
                            forumAdapter.loadMoreEnd();
                        } else if (forumManageBean.getState().equals("1")){
                            loadState = 1;
                            forumAdapter.addData(forumManageBean.getData());
                            forumAdapter.loadMoreComplete();
                            // pageNumber is read when the response arrives. It is the page that
                            // onLoadMoreRequested incremented to, and it now counts as loaded.
                            previousPage = ForumFragment.this.pageNumber;

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadState = 2;
                        ForumFragment.this.pageNumber = previousPage;
                        forumAdapter.loadMoreFail();
                    }
                }));

        } else {
            // Offline, the page number is rolled back at once and the adapter shows the failure
            // state, so the next attempt asks for the same page.
            this.pageNumber = previousPage;
            forumAdapter.loadMoreFail();
        }
    }






    /**
     * Resets both counters to 1 before the first request, then registers the row-click handler.
     */
    public void initData() {
        pageNumber = 1;
        previousPage = 1;
        loadForumPage(pageNumber);
        forumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CardDetailsActivity.class);
                // position indexes the adapter's current data, the same rows on screen. The post's
                // forum_id is sent as a String extra under "aid".
                intent.putExtra("aid",""+forumAdapter.getData().get(position).getForum_id());
                startActivity(intent);

            }
        });
    }

    /**
     * Without arguments forumType keeps "". If the arguments lack "type", Bundle.getString returns
     * null, and null is what gets sent to getForumManage.
     */
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // 解析传入的参数
            forumType = args.getString("type");
            Logger.debug("ForumFragment", "type\uff1a " + forumType);
        }
    }
    /**
     * Views are bound before readArguments and initViews, because initViews uses mRecyclerView and
     * mSwipeRefreshLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classchat_tabfragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        readArguments();
        initViews();
        return view;
    }

    /**
     * Load-more is disabled so no page request runs during the refresh. loadForumPage turns it
     * back on.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新，需要重新下载第一页的数据
        pageNumber = 1;
        forumAdapter.setEnableLoadMore(false);
        loadForumPage(pageNumber);

    }

    /**
     * After unbind, mRecyclerView and mSwipeRefreshLayout are null for the rest of this view's
     * life.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * For example, with pageNumber 2 this sets previousPage to 2 and requests page 3. If that
     * request fails, pageNumber goes back to 2, so the next request asks for page 3 again.
     */
    @Override
    public void onLoadMoreRequested() {
        previousPage = pageNumber;
        pageNumber++;
        loadMoreForumPage(pageNumber);

    }


}
