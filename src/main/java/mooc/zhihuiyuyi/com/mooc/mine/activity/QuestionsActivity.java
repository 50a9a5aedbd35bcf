/*
 * Shows the signed-in user's answered exam papers as a list, with each row giving the paper name,
 * score, error count and creation time, and opens a tapped paper in TestQuestionMyActivity.
 * onCreate binds the views, reads the user id from preferences and builds the list and its
 * listeners before it requests the papers, so userId and adapter are set before any response
 * arrives. Fetched rows are appended to the shared exampapers list, which the item click handler
 * also indexes by position. The loading layout moves the screen through its loading, no-network,
 * empty and success states, and its reload button repeats the request.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.BaseListAdapter;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.MyExampaper;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.TestQuestionMyActivity;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;

/**
 * 我的题库 Activity
 */
public class QuestionsActivity extends BaseRxActivity {

    @BindView(R.id.back_toolbar)
    TextView backToolbar;
    @BindView(R.id.title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.mRecyclerView_mine_questions)
    RecyclerView mRecyclerViewMineQuestions;
    @BindView(R.id.mLoadingLayout_mine_questions)
    LoadingLayout mLoadingLayoutMineQuestions;
    @BindView(R.id.mLinearLayout_mine_questions)
    LinearLayout mLinearLayoutMineQuestions;
    private BaseListAdapter<MyExampaper.DataBean> adapter;
    /**
     * Keeps its initial value when the stored login state is neither 0 nor 1, and the request is
     * then sent with it unchanged.
     */
    private String userId = "";
    private List<MyExampaper.DataBean> exampapers = new ArrayList<>();
    /**
     * Overwritten by loadUserId before use; only states 0 and 1 lead to a stored user id being
     * read.
     */
    private int loginState = 3;

    /**
     * 获取用户ID
     */
    private void loadUserId() {
        // Each login state reads user_id with that same state as the trailing argument. This
        // matches TeacherLoginActivity, which writes its user fields with 1 and sets "logining" to
        // 1 under the trailing argument 3 that is read here.
        loginState = (int) PrefsUtils.get(this, "logining", 3, 3);
        if (loginState == 0) {
            userId = (String) PrefsUtils.get(this, "user_id", userId, 0);
        } else if (loginState == 1) {
            userId = (String) PrefsUtils.get(this, "user_id", userId, 1);
        }
    }

    private void initViews() {
        titleToolbar.setText("我的题库");
        // The back arrow is drawn as a glyph from the bundled icon font, so this typeface must be
        // applied for the arrow to show.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");
        backToolbar.setTypeface(typeface);
        mRecyclerViewMineQuestions.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses one layout, so viewTypeOf returns the same id for all positions.
        mRecyclerViewMineQuestions.setAdapter(adapter = new BaseListAdapter<MyExampaper.DataBean>(exampapers) {
            @Override
            public int viewTypeOf(int position) {
                return R.layout.activity_mine_questions_item;
            }

            @Override
            public void convertItem(CommonViewHolder holder, MyExampaper.DataBean data, int position) {
                holder.setText(R.id.exampaper_name_question_item, data.getExampaper_name());
                // Score and error count are joined to fixed labels by string concatenation, so a
                // getter that returns a null object shows the text "null".
                holder.setText(R.id.studentscore_type_question_item, "成绩：" + data.getStudentscore_score());
                holder.setText(R.id.error_num_question_item, "错题数：" + data.getError_num());
                holder.setText(R.id.studentscore_createtime_question_item, data.getStudentscore_createtime());
            }
        });
        adapter.setOnItemChildClickListener(new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RecyclerView.Adapter adapter, View view, int position, long id) {
                Intent intent = new Intent(QuestionsActivity.this, TestQuestionMyActivity.class);
                intent.putExtra("type", "1");
                // The position indexes exampapers directly, so that list must hold the rows in the
                // order shown. answerId and exampaperId identify the chosen attempt, and "type" is
                // passed as the string "1".
                intent.putExtra("answerId", exampapers.get(position).getExamanswer_id());
                intent.putExtra("exampaperId", exampapers.get(position).getExampaper_id());
                startActivity(intent);
            }
        });
        mLoadingLayoutMineQuestions.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(final View v) {
                // A retry after a failure or a no-network state reruns the whole request.
                loadExampapers();
            }
        });
    }

    /**
     * 获取试卷
     */
    private void loadExampapers() {
        Logger.debug("wbzque" + "U", userId);
        // Without a connection no request is made, and the layout switches straight to its
        // no-network state.
        if (NetworkUtil.isConnected(this)) {
            mLoadingLayoutMineQuestions.setStatus(LoadingLayout.Loading);
            addRxDestroy(RetrofitClient.getInstance(this).getApiService().getMyExampaper(userId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<MyExampaper>() {
                        @Override
                        public void accept(MyExampaper exampaper) throws Exception {
                            Logger.debug("wbzque", exampaper.toString());
                            // State 0 means there is nothing to show: the list is hidden and the
                            // placeholder layout is shown instead, while the loading layout still
                            // reports success so that its overlay goes away.
                            if (exampaper.getState() == 0) {
                                mRecyclerViewMineQuestions.setVisibility(View.GONE);
                                mLinearLayoutMineQuestions.setVisibility(View.VISIBLE);
                                mLoadingLayoutMineQuestions.setStatus(LoadingLayout.Success);
                            } else {
                                // Results are appended to the earlier contents rather than
                                // replacing them, and then the adapter is told to redraw
                                // everything.
                                exampapers.addAll(exampaper.getData());
                                adapter.notifyDataSetChanged();
                                mLoadingLayoutMineQuestions.setStatus(LoadingLayout.Success);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug("wbzque" + "W", throwable.toString());
                            // Any request failure shows the empty state, and the reload listener
                            // can retry from there.
                            mLoadingLayoutMineQuestions.setStatus(LoadingLayout.Empty);
                        }
                    }));
        } else {
            mLoadingLayoutMineQuestions.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_questions);
        ButterKnife.bind(this);
        // loadUserId must run before loadExampapers, because the request uses userId.
        loadUserId();
        initViews();

        // 获取试卷
        loadExampapers();
    }

    @OnClick(R.id.back_toolbar)
    public void onViewClicked() {
        this.finish();
    }
}
