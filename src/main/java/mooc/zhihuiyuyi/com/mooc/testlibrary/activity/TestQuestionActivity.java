/*
 * Loads one exam paper's questions for a course, lists them under a collapsing header, and grades
 * the answers in a dialog. loadQuestions fills questionList and dataList, fills the header from
 * the first dataList entry, and sets hasQuestions, which gates opening the result dialog. The
 * floating button runs validateAnswers, which checks that every question is answered, reads the
 * user id and opens createResultDialog. That dialog calls submitAnswers at once, and the reply's
 * score fields are written into the dialog. submitState records whether the last submit succeeded,
 * and the close button uses it to either re-enable submitting or leave the activity.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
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
import mooc.zhihuiyuyi.com.mooc.adapter.QuestionAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.QuestionsBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class TestQuestionActivity extends BaseRxActivity implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.back_toolbar)
    TextView    backToolbar;
    @BindView(R.id.mRecyclerView_question)
    RecyclerView mRecyclerViewQuestion;
    @BindView(R.id.loading_layout_test_question)
    LoadingLayout loadingLayoutTestQuestion;
    @BindView(R.id.exampaper_createtime_question)
    TextView exampaperCreatetimeQuestion;
    @BindView(R.id.exampaper_createuserid_question)
    TextView exampaperCreateuseridQuestion;
    @BindView(R.id.exampaper_description_question)
    TextView exampaperDescriptionQuestion;
    @BindView(R.id.exampaper_score_question)
    TextView exampaperScoreQuestion;
    @BindView(R.id.appbarLayout_behavior_question)
    AppBarLayout appbarLayoutBehaviorQuestion;
    @BindView(R.id.exampaper_name_question)
    TextView    exampaperNameQuestion;
    @BindView(R.id.mLinearLayout_shrink_question)
    LinearLayout mLinearLayoutShrinkQuestion;
    private QuestionAdapter      questionAdapter;
    private ArrayList<QuestionsBean.DataBean.ExampaperQuestionidBean> questionList = new ArrayList<>();
    private ArrayList<QuestionsBean.DataBean> dataList = new ArrayList<>();
    private String courseId           = "";
    private String exampaperId        = "";
    private String userId             = "";
    private long   lastEventTime      = 0L;
    private long   lastScrollTime     = 0L;
    private int    baseColor;
    private boolean enabled        = true;
    /**
     * True only after a successful load. It is cleared when a dialog opens, so further taps open
     * no second dialog, and it is set again when a failed submit's dialog is closed.
     */
    private boolean hasQuestions   = false;
    /**
     * 1 means the last submit was graded (state 1). 0 means it failed, errored, had no network or
     * has not run yet. The close button branches on this value.
     */
    private int     submitState    = 0;
    /**
     * Because the dialog is not cancelable, the back key cannot dismiss it, and the close button
     * is its only exit.
     */
    private boolean dialogCancelable    = false;
    private QuestionsBean.DataBean resultData;
    /**
     * Defaults to 3 so that, with no stored flag, neither branch of loadUserId runs and userId
     * stays "".
     */
    private int     loginState     = 3;
    private LoadingLayout dialogLoadingLayout;
    private View   dialogView;
    private Dialog dialog;
    TextView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_question);
        ButterKnife.bind(this);
        // onOffsetChanged builds every header text colour from baseColor, so it is read before
        // that listener is registered.
        baseColor = getResources().getColor(R.color.colorWrite);
        appbarLayoutBehaviorQuestion.addOnOffsetChangedListener(this);
        initView();
        // initView reads courseid and exampaperid first, and loadQuestions sends both.
        loadQuestions();
    }

    private void initView() {
        courseId = getIntent().getStringExtra("courseid");
        exampaperId = getIntent().getStringExtra("exampaperid");
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        backToolbar.setTypeface(iconfont);
        //RecyclerView
        mRecyclerViewQuestion.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(questionList);
        mRecyclerViewQuestion.setAdapter(questionAdapter);
        //禁止滚动
        mRecyclerViewQuestion.setNestedScrollingEnabled(false);
        //LoadingLayout
        loadingLayoutTestQuestion.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries the same request. A successful retry appends to questionList and
                // dataList, which are not cleared first.
                loadQuestions();
            }
        });
    }

    /**
     * Always shows dataList entry 0, which the success branch of loadQuestions adds just before
     * calling this.
     */
    private void fillExampaperInfo() {
        exampaperNameQuestion.setText(dataList.get(0).getExampaper_name());
        exampaperDescriptionQuestion.setText(dataList.get(0).getExampaper_description());
        exampaperCreateuseridQuestion.setText("出题人：" + dataList.get(0).getExampaper_createuserid());
        exampaperScoreQuestion.setText("总分：" + dataList.get(0).getExampaper_score());
    }

    private void loadQuestions() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingLayoutTestQuestion.setStatus(LoadingLayout.Loading);
            addRxDestroy(RetrofitClient.getInstance(this)
                    .getApiService().getQuestions(courseId, exampaperId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<QuestionsBean>() {
                        @Override
                        public void accept(QuestionsBean questionsBean) throws Exception {
                            // State 0 shows Empty and leaves hasQuestions unchanged. Any other
                            // state is treated as a loaded paper, and its data is read without a
                            // null check.
                            if (questionsBean.getState() == 0) {
                                loadingLayoutTestQuestion.setStatus(LoadingLayout.Empty);
                            } else {
                                questionList.addAll(questionsBean.getData().getExampaper_questionid());
                                questionAdapter.notifyDataSetChanged();
                                dataList.add(questionsBean.getData());
                                fillExampaperInfo();
                                loadingLayoutTestQuestion.setStatus(LoadingLayout.Success);
                                hasQuestions = true;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadingLayoutTestQuestion.setStatus(LoadingLayout.Error);
                            hasQuestions = false;
                        }
                    }));

        } else {
            loadingLayoutTestQuestion.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * The stored "logining" value selects which preference mode user_id is read from. Only 0 and 1
     * read it, and any other value keeps the previous userId.
     */
    private void loadUserId() {
        loginState = (Integer) PrefsUtils.get(this, "logining", 3, 3);
        if (loginState == 0) {
            userId = (String) PrefsUtils.get(this, "user_id", userId, 0);
        } else if (loginState == 1) {
            userId = (String) PrefsUtils.get(this, "user_id", userId, 1);
        }
    }

    private void submitAnswers() {
        String strAnswers = questionAdapter.joinAnswers();
        StringBuilder builder = new StringBuilder();
        // Wraps whatever joinAnswers returns in square brackets, so an empty answer string is sent
        // as "[]".
        builder.append("[" + strAnswers + "]");
        String questionJson = builder.toString();
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Writes to dialogLoadingLayout and dialogView, so it must run only after
            // createResultDialog has inflated them.
            dialogLoadingLayout.setStatus(LoadingLayout.Loading);
            addRxDestroy(RetrofitClient.getInstance(this)
                    .getApiService().verifyAnswer(userId, exampaperId, questionJson)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<QuestionsBean>() {
                        @Override
                        public void accept(QuestionsBean questionsBean) throws Exception {
                            // Stored before the state check, so a failed reply still replaces
                            // resultData.
                            resultData = questionsBean.getData();
                            if (questionsBean.getState() == 1) {
                                TextView successNumtq     = dialogView.findViewById(R.id.success_num_testquestion);
                                TextView errorNumtq       = dialogView.findViewById(R.id.error_num_testquestion);
                                TextView totalScoretq     = dialogView.findViewById(R.id.total_score_testquestion);
                                TextView lastScoretq      = dialogView.findViewById(R.id.last_score_testquestion);
                                successNumtq.setText("题目正确数：" + resultData.getSuccess_num());
                                errorNumtq.setText("题目错误数：" + resultData.getError_num());
                                totalScoretq.setText("题目总分：" + resultData.getTotal_score());
                                lastScoretq.setText("最后得分：" + resultData.getLast_score());
                                submitState = 1;
                                dialogLoadingLayout.setStatus(LoadingLayout.Success);
                            } else {
                                dialogLoadingLayout.setStatus(LoadingLayout.Error);
                                submitState = 0;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dialogLoadingLayout.setStatus(LoadingLayout.Error);
                            submitState = 0;
                        }
                    }));

        } else {
            // Marking failure here lets the close button restore hasQuestions for another attempt.
            submitState = 0;
            dialogLoadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Walks keys 0 to size-1 and shows a 1-based toast for the first unanswered one. For example,
     * answered {true, false, true} stops at i=2 with "第2个". The dialog opens only when i reaches
     * size with all entries true and hasQuestions is set. A key missing from the array reads as
     * false, and an empty array does nothing.
     */
    public void validateAnswers() {
        SparseBooleanArray sparseBooleanArray = questionAdapter.getAnswered();
        // The user id must be loaded before the dialog opens, because createResultDialog submits
        // immediately and sends userId.
        loadUserId();
        for (int i = 1; i < sparseBooleanArray.size() + 1; i++) {
            if (!sparseBooleanArray.get(i - 1)) {
                ToastUtils.showShort(getApplicationContext(), "请选中第" + i + "个或者填写其内容");
                break;
            } else if (i == sparseBooleanArray.size()) {
                if (hasQuestions) {
                    createResultDialog().show();
                    hasQuestions = false;
                }
            }
        }


    }

    @OnClick({R.id.back_toolbar, R.id.floatingActionButton_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_toolbar:
                finish();
                break;
            case R.id.floatingActionButton_question:
                validateAnswers();
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int absOffset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        // verticalOffset is 0 when the bar is expanded and grows more negative as it collapses, so
        // alpha falls one step per pixel and clamps at 0. For example, an offset of -100 gives
        // 155, and -300 gives 0.
        int a = (255 - absOffset < 0) ? 0 : 255 - absOffset;//alpha
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        int realColor = Color.argb(a, r, g, b);
        // Multiplying before dividing keeps integer precision, whereas 140 / 200 alone would be 0.
        // With a range of 400, the shrink layout stays visible until |offset| passes 280.
        if (absOffset <= scrollRange * 140 / 200) {
            mLinearLayoutShrinkQuestion.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutShrinkQuestion.setVisibility(View.GONE);
        }
        exampaperDescriptionQuestion.setTextColor(realColor);
        exampaperCreateuseridQuestion.setTextColor(realColor);
        exampaperScoreQuestion.setTextColor(realColor);
    }

    /**
     * Each call inflates a fresh view and replaces the dialogView and dialogLoadingLayout fields
     * that submitAnswers writes to. The reload button resubmits into this same dialog.
     */
    public Dialog createResultDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.dialog_layout_testquestion, null);
        dialog = new Dialog(this, R.style.base_dialog);
        dialogLoadingLayout = dialogView.findViewById(R.id.mLoadingLayout_testquestion);
        dialogLoadingLayout
                .setErrorText("出错啦~请稍后重新提交！")
                .setNoNetworkText("无网络连接，请检查您的网络···")
                .setErrorImage(R.mipmap.not_fail)
                .setEmptyImage(R.mipmap.x_empty)
                .setReloadButtonTextColor(R.color.colorLightblue)
                .setReloadButtonTextSize(16)
                .setReloadButtonText("点我重新提交");
        dialogLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                submitAnswers();
            }
        });
        // The submit starts before the caller shows the dialog, so the loading state is already
        // set when it appears.
        submitAnswers();
        closeButton = dialogView.findViewById(R.id.button_close);
        dialog.setCancelable(dialogCancelable);
        dialog.addContentView(dialogView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure the dialog closes and hasQuestions is restored, so the button can
                // open a new dialog. On success the whole activity finishes.
                if (submitState == 0) {
                    dialog.dismiss();
                    hasQuestions = true;
                } else if (submitState == 1) {
                    finish();
                }

            }
        });
        return dialog;
    }

}
