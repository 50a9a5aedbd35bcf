/*
 * Shows a course's chapter list and relays taps on it to the hosting StudentVideoStudy activity
 * and to other screens. onCreateView reads the catalogue id, the stored login state and the user
 * id, then bindListeners registers callbacks on the activity, the loading layout and the adapter.
 * Every load goes through loadCatalogue, which fetches the chapter list and fills the adapter, and
 * the activity's sign-up status and result callbacks decide when it runs. Row taps either forward
 * the section to chapterListener or broadcast its id locally, and two last-position fields, reset
 * after each successful reply, suppress repeated taps on the same row.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.CatalogueAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.CatalogueBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnChapterListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnIdPositionListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnPlayProgressListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnResultListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnStatusListener;

public class CatalogueFragment extends BaseRxFragment {

    private RecyclerView recyclerView;
    private CatalogueAdapter catalogueAdapter;
    /**
     * Course key read from the "catalgue" argument and sent with userId on every chapter-list
     * request.
     */
    private String catalogueId;
    private LoadingLayout loadingLayout;
    private OnChapterListener chapterListener;
    /**
     * Host activity, obtained by casting the context; the status and result callbacks are
     * registered on it.
     */
    private StudentVideoStudy studyActivity;
    /**
     * Value of the "logining" preference, 3 when absent; 0 keeps a row's own study flag, and 1
     * enables the initial load in refreshContent.
     */
    private int loginState;
    private LinearLayout emptyLayout;
    private String userId;
    private String tag = "CatalogueFragmentss";
    /**
     * Position of the last row passed to onPlayProgress; starts at 10000 and is set to 9999 after
     * each successful reply, so a tap counts as a repeat only when its position equals the stored
     * value.
     */
    private int lastPlayedPosition = 10000;
    /**
     * Same scheme as lastPlayedPosition, but guarding the id broadcast in onIdPositionChanged.
     */
    private int lastPosition = 10000;

    /**
     * Must run after loadingLayout, studyActivity and catalogueAdapter are assigned, since it
     * calls methods on all three; onCreateView calls it right after they are set.
     */
    private void bindListeners() {
        // 点击重试的回调
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // 重新加载目录数据
                loadCatalogue();
            }
        });

        // 根据报名状态更新界面并加载数据
        studyActivity.setSignUpListener(new OnStatusListener() {
            @Override
            public void onStatusChanged(boolean signedUp, int loginType) {
                // With loginType 0, signedUp picks between loading and the sign-up prompt. 1 changes
                // nothing, and any other code shows the account-error state.
                switch (loginType) {
                    case 0:
                        if (signedUp) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            ToastUtils.showShort(getActivity(), "正在加载数据，请稍等！");
                            // Both layouts are switched back first, because the not-signed-up
                            // branch below may have hidden the list earlier.
                            loadCatalogue();
                        } else {
                            // Setting Success ends the Loading state set in onCreateView so the
                            // sign-up prompt in emptyLayout can be seen.
                            loadingLayout.setStatus(LoadingLayout.Success);
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(getActivity(), "请先点击上面报名，才能查看课程目录哦！");
                        }
                        break;
                    case 1:
                        break;
                    default:
                        loadingLayout.setStatus(LoadingLayout.Error);
                        ToastUtils.showLong(getActivity(), "检测到您的账号异常，请退出重新登录");
                        break;
                }
            }
        });

        // 根据返回结果判断是否需要重新加载目录
        studyActivity.setStateListener(new OnResultListener() {
            @Override
            public void onResult(String result) {
                // Only "0" triggers a reload; "1" just logs, and "2" or any other code leaves the
                // list as it is.
                if (result.equals("0")) {
                    Logger.debug(tag, "得到的是0，可以去更新目录了");
                    loadCatalogue();
                } else if (result.equals("1")) {
                    Logger.debug(tag, "得到的是1，不用更新目录了");
                } else if (result.equals("2")) {

                }
            }
        });

        // 当点击某一条小节时，会回调到这里，此时将信息返回给视频页加载对应的数据信息
        catalogueAdapter.setVideoCallback(new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(int position, String id, String videoUrl, boolean is_study) {
                // A repeated tap on the same row only shows a toast. lastPlayedPosition is updated either
                // way.
                if (position == lastPlayedPosition) {
                    ToastUtils.showShort(getActivity(), "当前小节正在学习中哦");
                } else {
                    ToastUtils.showShort(getActivity(), "正在努力加载哦");
                    // Only loginState 0 passes the row's own study flag; any other login state
                    // sends true as is_pre_study.
                    if (loginState == 0) {
                        chapterListener.onChapterChanged(id, videoUrl, is_study);
                    } else {
                        chapterListener.onChapterChanged(id, videoUrl, true);
                    }
                }
                lastPlayedPosition = position;
            }
        });

        // 点击小节时，若不是重复点击则广播该小节的id
        catalogueAdapter.setChapterCallback(new OnIdPositionListener() {
            @Override
            public void onIdPositionChanged(String id,int position) {
                // This guard is kept apart from lastPlayedPosition, so the broadcast and the chapter
                // change are each skipped on repeats independently.
                if (lastPosition == position) {
                    Logger.debug(tag,"重复点击了！");
                } else {
                    Logger.debug(tag,"获取的id是："+id+"获取的位置是："+position);
                    // The broadcast reaches every local receiver for action com.yuyi.mocc.id, such
                    // as InformationFragment's IdReceiver.
                    sendIdBroadcast(id,getActivity());
                }
                lastPosition = position;
            }
        });
    }

    private void loadCatalogue() {
        // 加载目录数据信息，按顺序填充到目录列表中
        loadingLayout.setStatus(LoadingLayout.Loading);
        addUntilDestroy(RetrofitClient
                .getInstance(getActivity())
                .getApiService()
                .getChapterList(catalogueId, userId)
                .compose(RxSchedulers.<CatalogueBean>applySchedulers())
                .subscribe(new Consumer<CatalogueBean>() {
                    @Override
                    public void accept(CatalogueBean catalogueBean) throws Exception {
                        Logger.debug("zhstextbug", "获得的数据是" + catalogueBean.toString());
                        // Only state 1 calls setChapters; any other state shows Empty without
                        // touching the adapter's rows.
                        if (catalogueBean.getState() == 1) {
                            catalogueAdapter.setChapters(catalogueBean.getData());
                            loadingLayout.setStatus(LoadingLayout.Success);
                        } else {
                            loadingLayout.setStatus(LoadingLayout.Empty);
                        }
                        // Reset on either state but not on error, so after a reply the first tap
                        // on any row other than position 9999 is treated as new, even if that row
                        // was tapped before the reload.
                        lastPlayedPosition = 9999;
                        lastPosition = 9999;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug("zhstextbug", "获取目录这里出问题了");
                        ToastUtils.showShort(getActivity(), "服务器错误，拉取视频信息失败，请退出重试！");
                        // On failure the tap guards keep their old values; the Error state offers
                        // the retry wired in bindListeners.
                        loadingLayout.setStatus(LoadingLayout.Error);
                    }
                }));
    }

    /**
     * Loads at once only for loginState 1; for any other state the layout stays in Loading until a
     * callback from the activity changes it.
     */
    private void refreshContent() {
        if (loginState == 1) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loadCatalogue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载自定义View
        View rootView = inflater.inflate(R.layout.fragment_catalogue, container, false);
        //绑定控件
        recyclerView = rootView.findViewById(R.id.RecyclerVIew_Catalogu);
        loadingLayout = rootView.findViewById(R.id.LoadingLayout_Catalogue);
        emptyLayout = rootView.findViewById(R.id.LinearLayout_catLogue_empty);

        Bundle bundle = getArguments();
        // getArguments() must be non-null; a missing "catalgue" key leaves catalogueId null, and
        // it is sent that way.
        catalogueId = bundle.getString("catalgue");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogueAdapter = new CatalogueAdapter(getActivity());
        recyclerView.setAdapter(catalogueAdapter);

        // This cast requires getContext() to return a StudentVideoStudy.
        studyActivity = (StudentVideoStudy) getContext();
        loginState = (int) PrefsUtils.get(getActivity(), "logining", 3, 3);
        // Read after loginState because that value is passed as the fourth argument.
        userId = (String) PrefsUtils.get(getActivity(), "user_id", "", loginState);
        bindListeners();
        // Set before refreshContent so the layout shows Loading whether or not an initial load
        // starts here.
        loadingLayout.setStatus(LoadingLayout.Loading);
        Logger.debug("newbugtest", "cid：" + catalogueId + "uid：" + userId);
        refreshContent();
        return rootView;
    }

    /**
     * Must be called before any row is tapped, because onPlayProgress calls chapterListener
     * without a null check.
     */
    public void setChapterListener(OnChapterListener listener) {
        this.chapterListener = listener;
    }





    LocalBroadcastManager localBroadcastManager;
    /**
     * Wraps id in an Intent with action com.yuyi.mocc.id and extra "id" and sends it through
     * LocalBroadcastManager, so only receivers inside this app process get it.
     */
    public void sendIdBroadcast(String id, Context context){
        localBroadcastManager=LocalBroadcastManager.getInstance(context);
        Intent intent=new Intent("com.yuyi.mocc.id");
        intent.putExtra("id",id);
        localBroadcastManager.sendBroadcast(intent);
    }

}
