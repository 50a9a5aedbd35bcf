/*
 * Shows the courses for the user ID stored in preferences in a two-column grid, with a
 * LoadingLayout covering the loading, no-network and error states. onCreate binds the views,
 * initViews then builds the adapter and listeners, and loadData reads the stored login mode and
 * fetches the course list through Retrofit and RxJava when a network is available. Tapping a
 * course opens StudentVideoStudy with its course ID. The LoadingLayout's reload action runs
 * loadData again.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.TeacherCourseAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherCourseBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;

public class TeacherCourseActivity extends BaseRxActivity {

  @BindView(R.id.back_toolbar)
  TextView mBackToolbar;
  @BindView(R.id.title_toolbar)
  TextView mTitleToolbar;
  @BindView(R.id.RecyclerView_Course_Teacher)
  RecyclerView mRecyclerViewCourseTeacher;
  @BindView(R.id.LinearLayout_Course_Teacher)
  LinearLayout mLinearLayoutCourseTeacher;
  @BindView(R.id.LoadingLayout_mine_teacher_course)
  LoadingLayout mLoadingLayoutMineTeacherCourse;
  private TeacherCourseAdapter adapter;
  private Unbinder unbinder;
  /**
   * Holds 3 until loadData reads the stored value; it is passed as the last argument when reading
   * user_id.
   */
  private int loginMode=3;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_teacher_course);
    unbinder = ButterKnife.bind(this);
    // initViews must run before loadData, because loadData calls setListener on the adapter that
    // initViews creates.
    initViews();
    loadData();

  }

  private void loadData() {
    loginMode= (int) PrefsUtils.get(this,"logining",3,3);

    if (NetworkUtil.isNetworkAvailable(this)){
      loadCourses();
    }else {
      // Without a network no request is made, yet the listener below is still attached; the reload
      // listener set in initViews is how the user tries again.
      mLoadingLayoutMineTeacherCourse.setStatus(LoadingLayout.No_Network);
    }

    adapter.setListener(new TeacherCourseAdapter.TeacherCourseClickListener() {
      @Override
      public void onCourseSelected(String course_id) {
        Intent intent = new Intent(TeacherCourseActivity.this, StudentVideoStudy.class);
        intent.putExtra("course_id",course_id);
        startActivity(intent);
      }
    });
  }

  private void loadCourses() {
    // The user_id read falls back to an empty string and is sent to getTeacherCourses unchanged.
    String uid= (String) PrefsUtils.get(this,"user_id","",loginMode);
    this.addRxDestroy(RetrofitClient.getInstance(this).getApiService().getTeacherCourses(uid)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Consumer<TeacherCourseBean>() {
          @Override
          public void accept(TeacherCourseBean teacherCourseBean) throws Exception {
            mLoadingLayoutMineTeacherCourse.setStatus(LoadingLayout.Success);
            // A state of 0 hides the grid and shows the LinearLayout in its place; any other state
            // passes the response's data to the adapter.
            if (teacherCourseBean.getState() == 0){
              mRecyclerViewCourseTeacher.setVisibility(View.GONE);
              mLinearLayoutCourseTeacher.setVisibility(View.VISIBLE);
            }else {
              adapter.setData(teacherCourseBean.getData());
            }

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            Logger.debug("xljxlj","\u51fa\u5f02\u5e38\u4e86"+throwable.getMessage());

            // Any request failure is logged with its message and leaves the layout in its error
            // state, from which the reload listener can retry.
            mLoadingLayoutMineTeacherCourse.setStatus(LoadingLayout.Error);
          }
        }));
  }

  private void initViews() {
    mBackToolbar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    //设置标题
    mTitleToolbar.setText("\u6211\u7684\u8bfe\u7a0b");

    //设置字体
    Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
    // The back button's text is drawn with the icon font loaded from assets.
    mBackToolbar.setTypeface(iconfont);

    mLoadingLayoutMineTeacherCourse.setStatus(LoadingLayout.Loading);
    //网格布局
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    mRecyclerViewCourseTeacher.setLayoutManager(layoutManager);
    adapter = new TeacherCourseAdapter(this);
    mRecyclerViewCourseTeacher.setAdapter(adapter);

    mLoadingLayoutMineTeacherCourse.setOnReloadListener(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View v) {
        loadData();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder = null;
  }
}
