/*
 * Searches exam papers by keyword, lists the matches in a vertical list and opens a paper's test
 * screen when one is tapped. onCreate inflates the layout, binds the views, then calls setupViews,
 * which builds the adapter and listeners on those bound fields. The keyboard's search action
 * copies the text into searchText, empties the shared questions list and calls searchQuestions. On
 * success, searchQuestions appends the response's questions to that same list and refreshes the
 * adapter. The empty-state layout appears only when a response arrives with no questions.
 */
package mooc.zhihuiyuyi.com.mooc.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.BaseListAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.SearchBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.TestQuestionActivity;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class SearchQuestionActivity extends BaseRxActivity {

    /**
     * The cancel text's click closes the screen through onViewClicked.
     */
    @BindView(R.id.TextView_Search_Question_Canal)
    TextView mTextViewSearchQuestionCanal;
    @BindView(R.id.EditText_Search_Question)
    EditText mEditTextSearchQuestion;
    @BindView(R.id.RelativeLayout_search_question)
    RelativeLayout mRelativeLayoutSearchQuestion;
    @BindView(R.id.RecyclerView_Search_Question)
    RecyclerView mRecyclerViewSearchQuestion;
    @BindView(R.id.LinearLayout_Search_question_Empty)
    LinearLayout mLinearLayoutSearchQuestionEmpty;
    /**
     * Binding handle from ButterKnife.bind in onCreate, released in onDestroy.
     */
    private Unbinder unbinder;
    private BaseListAdapter adapter;
    /**
     * Keyword of the latest search; starts empty and is replaced each time the search action
     * fires.
     */
    private String searchText = "";
    /**
     * Passed to the adapter at construction and read by position in the click listener; this code
     * only clears it and appends to it, never reassigns it.
     */
    private List<SearchBean.DataBean.QuestionBean> questions = new ArrayList<>();

    private void setupViews() {
        // Starts hidden so it shows only after a search comes back with nothing.
        mLinearLayoutSearchQuestionEmpty.setVisibility(View.GONE);

        mRecyclerViewSearchQuestion.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseListAdapter<SearchBean.DataBean.QuestionBean>(questions) {
            @Override
            public int viewTypeOf(int position) {
                // Every row uses the same item layout, so one layout id is returned for any
                // position.
                return R.layout.activity_search_question_item;
            }

            @Override
            public void convertItem(
                    CommonViewHolder holder,
                    SearchBean.DataBean.QuestionBean item,
                    int position) {
                // The paper name goes in the title and its description in the body; the icon gets
                // the same fixed background on every row.
                holder.setText(R.id.title_question_item, item.getExampaper_name());
                holder.setText(R.id.content_question_item, item.getExampaper_description());

                holder.findView(R.id.img_question_item).setBackgroundResource(R.drawable.bg_textquestion);
            }
        };

        mRecyclerViewSearchQuestion.setAdapter(adapter);

        mEditTextSearchQuestion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandled = false;
                // Only the IME search action is handled; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchText = mEditTextSearchQuestion.getText().toString();
                    // Clearing and notifying before the request makes old results disappear at
                    // once, and the next response appends into an empty list rather than onto the
                    // previous search's rows.
                    questions.clear();
                    adapter.notifyDataSetChanged();
                    searchQuestions();
                    isHandled = true;
                }
                return isHandled;
            }
        });

        adapter.setOnItemChildClickListener(new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    RecyclerView.Adapter adapter,
                    View view,
                    int position,
                    long id) {
                // The clicked position indexes questions for the paper id and its course id, which
                // go to the test screen under the keys exampaperid and courseid.
                Intent intent = new Intent(SearchQuestionActivity.this, TestQuestionActivity.class);
                intent.putExtra("exampaperid", questions.get(position).getExampaper_id());
                intent.putExtra("courseid", questions.get(position).getExampaper_courseid());
                startActivity(intent);
            }
        });
    }

    private void searchQuestions() {

        // With no network nothing is requested and nothing is shown, so the list stays as the
        // caller cleared it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Asks searchCourses for searchText with the literal type "question"; the subscription
            // is handed to addRxDestroy from the base class.
            addRxDestroy(RetrofitClient.getInstance(this).getApiService()
                    .searchCourses(searchText, "question")
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<SearchBean>() {
                        @Override
                        public void accept(SearchBean data) throws Exception {

                            // A null question list throws here. RxJava passes exceptions from this
                            // consumer to the error consumer below, which logs and reports them.
                            Logger.debug("SearchQuestionActivity",
                                    data.getData().getQuestion().toString());

                            // An empty result shows the empty-state layout and leaves the list's
                            // visibility as it was; a non-empty one hides the empty state, shows
                            // the list and appends the results.
                            if (data.getData().getQuestion().size() == 0) {
                                mLinearLayoutSearchQuestionEmpty.setVisibility(View.VISIBLE);
                            } else {
                                mLinearLayoutSearchQuestionEmpty.setVisibility(View.GONE);
                                mRecyclerViewSearchQuestion.setVisibility(View.VISIBLE);
                                questions.addAll(data.getData().getQuestion());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            // Logs the message and shows a short toast; the list stays empty
                            // because it was cleared before the request.
                            Logger.debug("SearchQuestionActivity", throwable
                                    .getMessage());
                            ToastUtils.showShort(SearchQuestionActivity.this, "获取搜索结果失败");
                        }
                    }));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_question);
        // Binding has to follow setContentView so the views exist, and precede setupViews, which
        // uses them.
        unbinder = ButterKnife.bind(this);
        setupViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bound view references once the base teardown has run.
        unbinder.unbind();
    }

    @OnClick(R.id.TextView_Search_Question_Canal)
    public void onViewClicked() {
        finish();
    }
}
