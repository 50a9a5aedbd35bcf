/*
 * Searches courses by keyword, lists them in a RecyclerView and opens StudentVideoStudy for a
 * tapped course. The keyboard search action trims the box text, requests results of type "course"
 * through RetrofitClient and then shows a non-cancelable progress dialog. The success handler
 * toggles the empty view, hands the course list to SearchCourseRecyclerAdapter and cancels the
 * dialog. The error handler cancels the dialog and shows a toast. Each subscription is passed to
 * addRxDestroy from BaseRxActivity.
 */
package mooc.zhihuiyuyi.com.mooc.search;

import android.app.ProgressDialog;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.SearchCourseRecyclerAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.SearchBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;

public class SearchCourseActivity extends BaseRxActivity {

    private Unbinder unbinder;
    @BindView(R.id.TextView_Search_course_Canal)
    TextView mTextViewSearchCourseCanal;
    @BindView(R.id.EditText_Search_Course)
    EditText mEditTextSearchCourse;
    @BindView(R.id.RelativeLayout_search_course)
    RelativeLayout mRelativeLayoutSearchCourse;
    @BindView(R.id.RecyclerView_Search_Course)
    RecyclerView mRecyclerViewSearchCourse;
    @BindView(R.id.LinearLayout_Search_Course_Empty)
    LinearLayout mLinearLayoutSearchCourseEmpty;

    /**
     * A new dialog is created on each search in showProgressDialog. Both result handlers of
     * searchCourses cancel it.
     */
    private ProgressDialog progressDialog;

    /**
     * Built in setupViews. The success handler in searchCourses replaces its list through
     * setCourses.
     */
    private SearchCourseRecyclerAdapter adapter;

    /**
     * 重写onCreate函数,加载(填充)布局文件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_course);
        unbinder = ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void setupViews() {
        mEditTextSearchCourse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank text is not filtered here, so an empty keyword is sent as is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCourses();
                    showProgressDialog();
                }
                // The listener returns false even for the search action, so the editor's default
                // handling still runs.
                return false;
            }
        });
        mRecyclerViewSearchCourse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCourseRecyclerAdapter(this);
        mRecyclerViewSearchCourse.setAdapter(adapter);
        adapter.setOnCourseClickListener(new SearchCourseRecyclerAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(String id) {
                Intent intent = new Intent(SearchCourseActivity.this, StudentVideoStudy.class);
                // StudentVideoStudy receives the tapped course's id under the key "course_id".
                intent.putExtra("course_id", id);
                startActivity(intent);
            }
        });
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍等，正在努力查找！");
        // Because the dialog is non-cancelable, the user waits until one of the two result
        // handlers cancels it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void searchCourses() {
        // The keyword is trimmed, so "  java " is sent as "java".
        String keyword = mEditTextSearchCourse.getText().toString().trim();

        Disposable disposable = RetrofitClient.getInstance(getApplicationContext())
                .getApiService()
                .searchCourses(keyword, "course")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<SearchBean>() {
                    @Override
                    public void accept(SearchBean searchBean) throws Exception {
                        // An empty course list shows the empty view and clears the old results.
                        mLinearLayoutSearchCourseEmpty.setVisibility(
                                searchBean.getData().getCourse().size() != 0 ? View.GONE : View.VISIBLE);
                        adapter.setCourses(searchBean.getData().getCourse());
                        progressDialog.cancel();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is cancelled before the toast, so a failed request does not
                        // leave the screen blocked.
                        progressDialog.cancel();
                        ToastUtils.showShort(SearchCourseActivity.this, "未知的错误！");
                    }
                });
        addRxDestroy(disposable);
    }


    /**
     * Attached to the cancel text view by the binding class's debounced listener, and it only
     * closes the screen.
     */
    @OnClick({R.id.TextView_Search_course_Canal})
    public void onClick() {
        finish();
    }
}
