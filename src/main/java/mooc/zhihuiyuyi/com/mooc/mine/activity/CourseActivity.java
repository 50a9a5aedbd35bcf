/*
 * Shows the logged-in student's course list and opens a course's video study screen when one is
 * tapped. onCreate binds the views and prepares the toolbar and loading layout. It then calls
 * setupRecyclerView only if the network is available. setupRecyclerView reads the saved login
 * flag, installs a new adapter and either calls requestCourses or shows the error state. The
 * loading layout's reload action runs setupRecyclerView again. requestCourses reads the saved
 * user_id and sets the loading layout to success or error from the result.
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

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.StudentCourseAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.StudentCourseBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;

/**
 * Describe: 学生端课程页
 */

public class CourseActivity extends BaseRxActivity {

    @BindView(R.id.back_toolbar)
    TextView backToolbar;
    @BindView(R.id.title_toolbar)
    TextView titleToolbar;

    @BindView(R.id.RecyclerView_Course_Student)
    RecyclerView mRecyclerViewCourseStudent;
    @BindView(R.id.Loading_Course_Student)
    LoadingLayout mLoadingCourseStudent;
    @BindView(R.id.LinearLayout_Student_Course)
    LinearLayout mLinearLayoutStudentCourse;

    /**
     * Read from preferences under "logining". LoginActivity stores 0 after a successful login, and
     * 3 is the default when the key is missing.
     */
    private int loginState;
    /**
     * Recreated on every setupRecyclerView call, so a reload replaces the previous adapter and its
     * click listener.
     */
    private StudentCourseAdapter courseAdapter;

    private void setupRecyclerView() {
        // Re-read on each call, so a reload sees whatever the login screen has stored since. Any
        // value other than 0, including the default 3, leads to the error state.
        loginState = (int) PrefsUtils.get(this, "logining", 3, 3);
        Logger.debug("course", "user_id是：" + loginState);
        mRecyclerViewCourseStudent.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new StudentCourseAdapter(CourseActivity.this);
        mRecyclerViewCourseStudent.setAdapter(courseAdapter);
        if (loginState == 0) {
            requestCourses();
        } else {
            // With no saved login the list stays empty and the loading layout shows its error
            // view, whose reload calls this method again.
            mLoadingCourseStudent.setStatus(LoadingLayout.Error);
        }
        // The id of the tapped course is passed to StudentVideoStudy under the "course_id" extra.
        courseAdapter.setListener(new StudentCourseAdapter.StudentCourseClickListener() {
            @Override
            public void onCourseSelected(String courseId) {
                Intent intent = new Intent(CourseActivity.this, StudentVideoStudy.class);
                intent.putExtra("course_id", courseId);
                startActivity(intent);
            }
        });
    }

    private void initToolbar() {
        titleToolbar.setText("我的课程");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        backToolbar.setTypeface(typeface);
        // Starts in the loading state. onCreate, setupRecyclerView or requestCourses later replace
        // it with no-network, error or success.
        mLoadingCourseStudent.setStatus(LoadingLayout.Loading);
        // The reload runs setupRecyclerView without repeating the network check that onCreate
        // makes.
        mLoadingCourseStudent.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // reload the course list from the loading layout
                setupRecyclerView();
            }
        });
    }

    private void requestCourses() {
        // loginState is always 0 here, because this method is only called when it is. So the
        // lookup passes the same last argument, 0, that LoginActivity uses when storing user_id. A
        // missing id comes back as an empty string.
        String userId = (String) PrefsUtils.get(this, "user_id", "", loginState);
        addRxDestroy(RetrofitClient.getInstance(this).getApiService().getStudentCourses(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<StudentCourseBean>() {
                    @Override
                    public void accept(StudentCourseBean bean) throws Exception {
                        // Success is set before the state check, so an empty response also
                        // replaces the loading view.
                        mLoadingCourseStudent.setStatus(LoadingLayout.Success);
                        // State 0 hides the list and shows LinearLayout_Student_Course in its
                        // place.
                        if (bean.getState() == 0) {
                            mRecyclerViewCourseStudent.setVisibility(View.GONE);
                            mLinearLayoutStudentCourse.setVisibility(View.VISIBLE);
                        } else {
                            // Any nonzero state hands the response's data list to the adapter.
                            courseAdapter.setData(bean.getData());
                            mLoadingCourseStudent.setStatus(LoadingLayout.Success);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug("course", "访问失败，出现异常" + throwable.getMessage());
                        // Any error from the request switches to the error view, whose reload
                        // retries through setupRecyclerView.
                        mLoadingCourseStudent.setStatus(LoadingLayout.Error);
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_course);
        ButterKnife.bind(this);
        initToolbar();
        // The network is checked only here at startup. With no network, setupRecyclerView is never
        // called and the layout shows its no-network state.
        if (NetworkUtil.isNetworkAvailable(CourseActivity.this)) {
            setupRecyclerView();
        } else {
            mLoadingCourseStudent.setStatus(LoadingLayout.No_Network);
        }
    }

    @OnClick({R.id.back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_toolbar:
                finish();
                break;
        }
    }

}
