/*
 * Shows the signed-in user's scores. onCreate binds the views, then initViews reads the stored
 * login state, sets userId and the adapter and picks the loading layout's first state. Only after
 * that does checkNetworkAndLoad request the scores, so the order of these two calls matters. A
 * response with state 1 hands its data to ScoreAdapter; any other outcome ends in the error state,
 * and the reload button repeats the check and the request. The Unbinder kept from binding is
 * released in onDestroy.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.ScoreAdapter;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.MySoreBean;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 *  我的成绩界面
 */
public class ScoreActivity extends BaseRxActivity {

    @BindView(R.id.back_toolbar)
    TextView mBackToolbar;
    @BindView(R.id.title_toolbar)
    TextView mTitleToolbar;
    @BindView(R.id.RecyclerView_Score_my)
    RecyclerView mRecyclerViewScoreMy;
    @BindView(R.id.mLoadingLayout_mine_score)
    LoadingLayout mMLoadingLayoutMineScore;
    /**
     * Stays null unless initViews found a login state other than 1 or 3; while it is null, no
     * request is made.
     */
    private String userId;
    private int loginState;
    private ScoreAdapter adapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_score);
        unbinder = ButterKnife.bind(this);
        initViews();
        checkNetworkAndLoad();
    }


    private void checkNetworkAndLoad() {
        // Login states 3 and 1 leave userId null, so the layout keeps the Empty or Error state
        // that initViews set and nothing is requested. A reload cannot change this, because userId
        // is read only once, in initViews.
        if (userId == null) {
            return;
        }
        if (NetworkUtil.isConnected(this)) {
            requestScore();
        } else {
            mMLoadingLayoutMineScore.setStatus(LoadingLayout.No_Network);
        }
    }
    /**
     * 请求数据
     */
    private void requestScore() {
        Logger.debug("xlj","获取的id 是"+userId);
        addRxDestroy(RetrofitClient.getInstance(this)
                .getApiService().getMyScore(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<MySoreBean>() {
                    @Override
                    public void accept(MySoreBean bean) throws Exception {
                       // Only state 1 counts as success. Any other state, like a thrown error
                       // below, shows the error layout, whose reload button calls
                       // checkNetworkAndLoad again.
                       if (bean.getState()==1){
                            mMLoadingLayoutMineScore.setStatus(LoadingLayout.Success);
                           adapter.setScores(bean.getData());
                       }else {
                           mMLoadingLayoutMineScore.setStatus(LoadingLayout.Error);
                       }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mMLoadingLayoutMineScore.setStatus(LoadingLayout.Error);
                        Logger.debug("scor", throwable.getMessage());
                    }
                }));
    }



    private void initViews() {
        Typeface typeface= Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");
        mBackToolbar.setTypeface(typeface);

        // Loading is shown first and is replaced just below for states 3 and 1.
        mMLoadingLayoutMineScore.setStatus(LoadingLayout.Loading);
        loginState = (int) PrefsUtils.get(this, "logining", 3, 3);
        if (loginState == 3) {
            mMLoadingLayoutMineScore.setStatus(LoadingLayout.Empty);
        } else if (loginState == 1) {
            mMLoadingLayoutMineScore.setStatus(LoadingLayout.Error);
            ToastUtils.showShort(this, "数据错误，请稍后重试！");
        } else {
            // For any other state, for example 0, user_id is read with the state itself as the
            // trailing argument, the same rule QuestionsActivity follows.
            userId = (String) PrefsUtils.get(this, "user_id", "", loginState);
        }

        adapter = new ScoreAdapter(this);
        mRecyclerViewScoreMy.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewScoreMy.setAdapter(adapter);

        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleToolbar.setText("我的成绩");

        mMLoadingLayoutMineScore.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                checkNetworkAndLoad();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate; super.onDestroy runs first.
        unbinder.unbind();
    }
}
