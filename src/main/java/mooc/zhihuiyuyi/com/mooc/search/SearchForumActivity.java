/*
 * Searches forum posts by keyword, lists them and opens CardDetailsActivity for a tapped row. The
 * keyboard search action stores the raw box text in keyword, clears the data list, refreshes the
 * adapter and calls searchForums. searchForums sends a request only when NetworkUtil reports a
 * connection, and it asks RetrofitClient for results of type "forum". An empty result shows the
 * empty view. Otherwise the rows are appended to the adapter. Failures are logged and shown in a
 * toast.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.SearchForumAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.SearchBean;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class SearchForumActivity extends BaseRxActivity {

    private Unbinder unbinder;
    @BindView(R.id.TextView_Search_forum_Canal)
    TextView mTextViewSearchForumCanal;
    @BindView(R.id.EditText_Search_forum)
    EditText mEditTextSearchforum;
    @BindView(R.id.RelativeLayout_search_forum)
    RelativeLayout mRelativeLayoutSearchForum;
    @BindView(R.id.RecyclerView_Search_Forum)
    RecyclerView mRecyclerViewSearchForum;
    @BindView(R.id.LinearLayout_Search_forum_Empty)
    LinearLayout mLinearLayoutSearchForumEmpty;

    /**
     * Overwritten from the box on each search action and read by searchForums.
     */
    private String keyword = "";
    private SearchForumAdapter adapter;
    /**
     * Passed to the SearchForumAdapter constructor in setupViews and cleared before every search.
     */
    private List<SearchBean.DataBean.ForumBean> data = new ArrayList<>();


    /**
     * 重写onCreate函数,加载(填充)布局文件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_forum);
        unbinder = ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void setupViews() {
        // The empty view stays hidden until a search comes back with no rows.
        mLinearLayoutSearchForumEmpty.setVisibility(View.GONE);
        mRecyclerViewSearchForum.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchForumAdapter(data);
        mRecyclerViewSearchForum.setAdapter(adapter);

        mEditTextSearchforum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is not trimmed, unlike in the course search, so any surrounding
                    // spaces are sent too.
                    keyword = mEditTextSearchforum.getText().toString();
                    // The old rows are dropped before the request, so a later empty result leaves
                    // the list blank rather than stale.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    searchForums();
                    // Returning true marks the search action as consumed. Other actions return
                    // false.
                    isHandled = true;
                }
                return isHandled;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转至内容详情页
                Intent intent = new Intent(SearchForumActivity.this, CardDetailsActivity.class);
                // The outer adapter field is named explicitly because the parameter shadows it.
                // Concatenating with "" turns the forum id into a String before it is sent under
                // the key "aid".
                intent.putExtra("aid",
                        SearchForumActivity.this.adapter.getData().get(position).getForum_id() + "");
                startActivity(intent);
            }
        });
    }

    private void searchForums() {
        // With no network nothing is requested and no message appears, though the list has already
        // been cleared.
        if (NetworkUtil.isNetworkAvailable(this)) {
            Disposable disposable = RetrofitClient.getInstance(this).getApiService()
                    .searchCourses(keyword, "forum")
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<SearchBean>() {
                        @Override
                        public void accept(SearchBean searchBean) throws Exception {
                            Logger.debug("SearchForumActivity", searchBean.getData().getForum().toString());
                            // An empty list shows the empty view; the old rows were cleared before the search.
                            if (searchBean.getData().getForum().size() == 0) {
                                mLinearLayoutSearchForumEmpty.setVisibility(View.VISIBLE);
                            } else {
                                mLinearLayoutSearchForumEmpty.setVisibility(View.GONE);
                                mRecyclerViewSearchForum.setVisibility(View.VISIBLE);
                                // addData appends. It relies on the clear in the editor listener
                                // to keep the results of two searches from mixing.
                                adapter.addData(searchBean.getData().getForum());

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are logged and reported to the user.
                            Logger.debug("SearchForumActivity", throwable.getMessage());
                            // The toast and the log are the only reactions to a failure. The list
                            // stays as it was cleared.
                            ToastUtils.showShort(SearchForumActivity.this, "获取搜索结果失败");
                        }
                    });
            addRxDestroy(disposable);
        }
    }


    @OnClick(R.id.TextView_Search_forum_Canal)
    public void onViewClicked() {
        finish();
    }
}
