/*
 * Shows one exam paper and its questions, taken either from a serialized DataBean in the launching
 * intent or, when the intent's type is "1", fetched from the server by user, answer and paper ids.
 * onCreate binds the views and sets up the list and reload handler in initViews, then picks the
 * data source in initData. Both paths end in showExampaperInfo and a LoadingLayout status.
 * questionItems and dataBeans are shared state: the adapter shows questionItems, and
 * showExampaperInfo reads the first DataBean. As the app bar collapses, onOffsetChanged fades
 * three header texts and hides the upper header block.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.SubmittedQuestionAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.QuestionsBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;

/**
* 用于查看题目答案的情况
 * */
public class TestQuestionMyActivity extends BaseRxActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.back_toolbar)
    TextView backToolbar;
    @BindView(R.id.mLinearLayout_shrink_question)
    LinearLayout mLinearLayoutShrinkQuestion;
    @BindView(R.id.appbarLayout_behavior_question)
    AppBarLayout appbarLayoutBehaviorQuestion;
    @BindView(R.id.mRecyclerView_question)
    RecyclerView mRecyclerViewQuestion;

    @BindView(R.id.exampaper_name_question)
    TextView exampaperNameQuestion;
    @BindView(R.id.exampaper_description_question)
    TextView exampaperDescriptionQuestion;
    @BindView(R.id.exampaper_createuserid_question)
    TextView exampaperCreateuseridQuestion;
    @BindView(R.id.exampaper_score_question)
    TextView exampaperScoreQuestion;
    @BindView(R.id.exampaper_createtime_question)
    TextView exampaperCreatetimeQuestion;
    @BindView(R.id.loading_layout_test_question)
    LoadingLayout loadingLayoutTestQuestion;

    /**
     * Read once in onCreate; onOffsetChanged reuses its RGB with an alpha driven by scrolling.
     */
    private int headerColor;
    private SubmittedQuestionAdapter questionAdapter;
    private ArrayList<QuestionsBean.DataBean.ExampaperQuestionidBean> questionItems = new ArrayList<>();//所有涉及到的题目集合
    private ArrayList<QuestionsBean.DataBean> dataBeans = new ArrayList<>();//试卷信息
    /**
     * Defaults to 3, which matches neither branch in readArguments, so userId then stays empty.
     */
    private int loginState = 3;
    private String userId = "";
    private String exampaperId = "";//试卷的id
    private String answerId = "";//答案的id
    private QuestionsBean.DataBean dataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_question_my);
        // Binding has to come before every use of the annotated view fields below.
        ButterKnife.bind(this);
        // headerColor is set before the listener is registered because onOffsetChanged reads it.
        headerColor = getResources().getColor(R.color.colorWrite);
        appbarLayoutBehaviorQuestion.addOnOffsetChangedListener(this);
        // initViews runs first so that the adapter and the reload listener exist before initData
        // starts loading or filling the lists.
        initViews();//执行初始化
        initData();
    }
    /**
     * 初始化数据
     * */
    private void initData() {
        loadingLayoutTestQuestion.setStatus(LoadingLayout.Loading);
        Bundle bundle = getIntent().getExtras();
        // A type other than "0" or "1", or no type at all, leaves the layout in the Loading state
        // set just above.
        String type = bundle.getString("type");
        if (type != null) {
            if (type.equals("0")) {
                Logger.debug("wbzTestQ","走的Data");
                // Path "0" needs no network: the whole paper, questions included, arrives in the
                // intent.
                dataBean = (QuestionsBean.DataBean) bundle.getSerializable("dataBean");
                if (dataBean != null) {
                    dataBeans.add(dataBean);
                    questionItems.addAll(dataBean.getExampaper_questionid());
                    showExampaperInfo();
                    loadingLayoutTestQuestion.setStatus(LoadingLayout.Success);
                } else {
                    loadingLayoutTestQuestion.setStatus(LoadingLayout.Error);
                }
            } else if (type.equals("1")) {
                readArguments();
                Logger.debug("wbzTestW","走的getData");
            }
        }
    }
    /**
     * 从上一个Activity中获取试卷id和答案id的参数
     * */
    private void readArguments() {
        // The stored login state chooses which PrefsUtils read fills userId; states 0 and 1 each
        // pass that same value as the last argument.
        loginState = (int) PrefsUtils.get(this, "logining", 3, 3);//判断登录状态
        if (loginState == 0) {
            userId = (String) PrefsUtils.get(this, "user_id", userId, 0);
        } else if (loginState == 1) {
            userId = (String) PrefsUtils.get(this, "user_id", userId, 1);
        }
        answerId = getIntent().getStringExtra("answerId");
        exampaperId =  getIntent().getStringExtra("exampaperId");
        Logger.debug("wbzTestIIIS",exampaperId);
        Logger.debug("wbzTestIIISA",answerId);
        // The ids must be set before this call, because both the request and any later reload read
        // these fields.
        loadQuestions();
    }
    /**
     * 初始化视图
     * */
    private void initViews() {
        //设置字体
        Typeface typeface= Typeface.createFromAsset(getAssets(),"iconfont/iconfont.ttf");
        backToolbar.setTypeface(typeface);
        //初始化RecyclerView
        mRecyclerViewQuestion.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the questionItems field, the list that both data paths append to.
        questionAdapter = new SubmittedQuestionAdapter(questionItems);
        mRecyclerViewQuestion.setAdapter(questionAdapter);
        mRecyclerViewQuestion.setNestedScrollingEnabled(false);
        //LoadingLayout页面
        loadingLayoutTestQuestion.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // A reload repeats the server request with the ids currently stored; on the
                // intent-data path these are still the empty defaults.
                loadQuestions();
            }
        });
    }
    /**
     * 显示该试卷的信息
     * */
    private void showExampaperInfo() {
        // Reads entry 0 of dataBeans, so callers add a DataBean first; with dataBeans empty,
        // get(0) throws IndexOutOfBoundsException.
        exampaperNameQuestion.setText(dataBeans.get(0).getExampaper_name());
        exampaperDescriptionQuestion.setText(dataBeans.get(0).getExampaper_description());
        exampaperCreateuseridQuestion.setText("出题人："+dataBeans.get(0).getExampaper_createuserid());
        exampaperScoreQuestion.setText("总分："+dataBeans.get(0).getExampaper_score());
    }
    /**
     * 从服务器加载试卷题目
     * */
    private void loadQuestions(){
        // Without a network, no request is sent and the layout shows No_Network instead.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingLayoutTestQuestion.setStatus(LoadingLayout.Loading);
            addRxDestroy(RetrofitClient.getInstance(this).getApiService()
                    .getErrorTopic(userId, answerId, exampaperId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<QuestionsBean>() {
                        @Override
                        public void accept(QuestionsBean questionsBean) throws Exception {
                            // A state of 0 in the response counts as failure; any other value
                            // takes the data.
                            if (questionsBean.getState() == 0) {
                                loadingLayoutTestQuestion.setStatus(LoadingLayout.Error);
                            } else {
                                // Results are appended rather than replacing earlier items, and
                                // the adapter is notified only after the list has changed.
                                questionItems.addAll(questionsBean.getData().getExampaper_questionid());
                                dataBeans.add(questionsBean.getData());
                                showExampaperInfo();
                                questionAdapter.notifyDataSetChanged();
                                loadingLayoutTestQuestion.setStatus(LoadingLayout.Success);
                            }
                        }
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any failure of the request shows the Error status, from which the
                            // user can trigger a reload.
                            loadingLayoutTestQuestion.setStatus(LoadingLayout.Error);
                        }
                    }));
        } else {
            loadingLayoutTestQuestion.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the bar is fully expanded and negative while collapsing. alpha =
        // 255 - |verticalOffset|, floored at 0: -100 gives 155, and -300 gives 0.
        int absValue = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int alpha = 255 - absValue;
        if (alpha < 0) {
            alpha = 0;
        }
        // newColor keeps headerColor's RGB and replaces only its alpha.
        int newColor = Color.argb(alpha, Color.red(headerColor), Color.green(headerColor), Color.blue(headerColor));
        // The multiplication comes before the division because 140 / 200 alone is 0 in int
        // arithmetic. With a scroll range of 400, the layout hides once |verticalOffset| exceeds 280, i.e. 70%.
        if (absValue > (totalScrollRange * 140 / 200)) {
            mLinearLayoutShrinkQuestion.setVisibility(View.GONE);
        } else {
            mLinearLayoutShrinkQuestion.setVisibility(View.VISIBLE);
        }
        // Only these three texts fade; the name and creation-time texts keep their color.
        exampaperDescriptionQuestion.setTextColor(newColor);
        exampaperCreateuseridQuestion.setTextColor(newColor);
        exampaperScoreQuestion.setTextColor(newColor);
    }

    @OnClick(R.id.back_toolbar)
    public void onViewClicked(View view) {
        // Only the back toolbar is handled here, and it closes the activity.
        switch (view.getId()) {
            case R.id.back_toolbar:
                finish();
                break;
        }
    }
}
