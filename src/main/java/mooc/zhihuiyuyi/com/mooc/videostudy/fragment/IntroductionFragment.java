/*
 * Shows a course introduction. onCreateView reads the course id from the arguments, binds the
 * views, puts the loading layout into its loading state and starts the request. A reply with state
 * 1 is stored in course and passed through the handler's message 45 to showCourse. showCourse
 * fills the text views, builds one row per participating teacher with a toggle for all rows after
 * the first, and marks the layout successful. Other states set the Empty status and errors set
 * Error, the reload listener repeats the request, and onDestroy drops queued messages before
 * unbinding.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.CourseIntrodutionBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.view.ExpandTextView;

/**
 * 这是教学视频的详细界面 Fragment
 */
public class IntroductionFragment extends BaseRxFragment {
  /**
   * Holds the binding made in onCreateView. onDestroy() unbinds it after super.onDestroy(), and a second unbind
   * throws.
   */
  private Unbinder unbinder;
  //课程简介的id
  private String courseId;
  //课程总体介绍
  @BindView(R.id.TextView_Introduction_Course_Name)
  TextView mTextViewIntroductionCourseName;
  @BindView(R.id.TextView_Introduction_Course_Major)
  TextView mTextViewIntroductionCourseMajor;
  @BindView(R.id.TextView_Introduction_Nature)
  TextView mTextViewIntroductionNature;
  @BindView(R.id.TextView_Introduction_Standard)
  TextView mTextViewIntroductionStandard;
  @BindView(R.id.TextView_Introduction_Count)
  TextView mTextViewIntroductionCount;
  @BindView(R.id.TextView_Introduction_Credit)
  TextView mTextViewIntroductionCredit;
  @BindView(R.id.TextView_Introduction_Prevc)
  TextView mTextViewIntroductionPrevc;
  @BindView(R.id.TextView_Introduction_Netc)
  TextView mTextViewIntroductionNetc;
  @BindView(R.id.TextView_Introduction_Stanard)
  TextView mTextViewIntroductionStanard;
  @BindView(R.id.TextView_Introduction_example)
  TextView mTextViewIntroductionExample;
  @BindView(R.id.LinearLayout_Introduction_Participate)
  LinearLayout mLinearLayoutIntroductionParticipate;
  @BindView(R.id.ExpandTextView_Introduction_description)
  TextView mExpandTextViewIntroductionDescription;
  //课程目标
  @BindView(R.id.TextView_Introduction_Target)
  TextView mTextViewIntroductionTarget;

  @BindView(R.id.ExpandTextView_Introduction_Difficulty)
  ExpandTextView mExpandTextViewIntroductionDifficulty;
  @BindView(R.id.ExpandTextView_Introduction_Hard)
  ExpandTextView mExpandTextViewIntroductionHard;
  //课程介绍的bean类
  private CourseIntrodutionBean course;
  /**
   * Shared with the toggle listener in showCourse: true while the teacher rows after the first are
   * shown. It starts false, matching the collapsed rows showCourse builds.
   */
  private boolean expanded = false;
  @BindView(R.id.LoadingLayout_introdution)
  LoadingLayout mLoadingLayoutIntrodution;

  /**
   * Only message 45 is handled. It renders whatever the course field holds when the message is
   * handled, so the field must be written before the message is sent.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 45:
          showCourse(course);
          break;
      }
    }
  };

  /**
   * 加载课程信息的简介
   */
  private void loadCourse() {
    // Fetches the introduction for courseId and hands the subscription to addUntilDestroy. State 1
    // renders the data. Any other state, or an error, switches the loading layout to another
    // status and shows a toast.
    addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService()
        .getCourseAbstract(courseId)
        .compose(RxSchedulers.<CourseIntrodutionBean>applySchedulers())
        .subscribe(new Consumer<CourseIntrodutionBean>() {
          @Override
          public void accept(CourseIntrodutionBean courseIntrodutionBean) throws Exception {
            Logger.debug("devIntroTest", "这是courseIntrodutionBean类的: " + courseIntrodutionBean.toString());
            // Only state 1 counts as data. For example, a reply with state 0 takes the else branch
            // and shows the Empty status without touching course.
            if (courseIntrodutionBean.getState() == 1) {
              //存储课程介绍类
              course = courseIntrodutionBean;
              // The message carries no payload. handleMessage reads the course field assigned just
              // above.
              handler.sendEmptyMessage(45);
            } else {
              mLoadingLayoutIntrodution.setStatus(LoadingLayout.Empty);
              //数据为空
              ToastUtils.showShort(getActivity(), "暂时没有课程信息的详细介绍");
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Any failure of the request, including network errors, lands here. The Error status
            // then lets the user trigger onReload, which calls loadCourse again.
            mLoadingLayoutIntrodution.setStatus(LoadingLayout.Error);
            //网络错误
            ToastUtils.showShort(getActivity(), "获取课程信息失败");
          }
        }));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_introduction, container, false);
    //获取课程的id
    courseId = getArguments().getString("introduction");
    Logger.debug("devIntroTest", "获取的cid是：" + courseId);
    // Binding has to happen before setStatus and loadCourse below, because both use the bound
    // fields.
    unbinder = ButterKnife.bind(this, view);
    //加载界面
    mLoadingLayoutIntrodution.setStatus(LoadingLayout.Loading);
    //加载数据
    loadCourse();
    //重新加载
    mLoadingLayoutIntrodution.setOnReloadListener(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View view) {
        loadCourse();
      }
    });
    return view;
  }

  /**
   * 显示课程的全部信息
   */
  public void showCourse(CourseIntrodutionBean course) {
    //存放列举出来的老师信息
    final List<View> list = new ArrayList<View>();
    list.clear();
    ToastUtils.showShort(getActivity(), "正在努力加载");
    //课程名称
    mTextViewIntroductionCourseName.setText("" + course.getData().getCourse_name());
    //课程专业
    mTextViewIntroductionCourseMajor.setText("" + course.getData().getCourse_major_id());
    //课程属性
    if (course.getData().getCourse_nature().equals("1")) {
      mTextViewIntroductionNature.setText("必修");
    } else {
      mTextViewIntroductionNature.setText("选修");
    }
    //课程标准
    mTextViewIntroductionStandard.setText("" + course.getData().getCourse_att_standard());
    mTextViewIntroductionCount.setText("" + course.getData().getCount());
    mTextViewIntroductionCredit.setText("" + course.getData().getCourse_credit());
    mTextViewIntroductionPrevc.setText("" + course.getData().getCourse_prevc());
    mTextViewIntroductionNetc.setText("" + course.getData().getCourse_nextc());
    // Carriage returns are removed, so "\r\n" breaks show as single line breaks.
    String course_ass_standard = course.getData().getCourse_ass_standard().replaceAll("\r", "");
    mTextViewIntroductionStanard.setText("" + course_ass_standard);
    //课程参与老师
    if (course.getData().getCourse_participate().size() == 0) {
      mTextViewIntroductionExample.setVisibility(View.GONE);
      mLinearLayoutIntroductionParticipate.setVisibility(View.GONE);
    } else {
      //加载课程参与老师
      for (int i = 0; i < course.getData().getCourse_participate().size(); i++) {

        // Inflated without a parent, so the row takes the container's default layout params when
        // it is added below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.teacher_introduce, null);
        TextView Teacher_Introduction_Name = view.findViewById(R.id.Teacher_Introduction_Name);
        TextView Teacher_Introdution_Job = view.findViewById(R.id.Teacher_Introdution_Job);
        TextView Teacher_Introduction_Introduction = view.findViewById(R.id.Teacher_Introduction_Introduction);
        TextView Teacher_Introdution_sex = view.findViewById(R.id.Teacher_Introdution_sex);
        Teacher_Introduction_Name.setText(course.getData().getCourse_participate().get(i).getUser_name());
        Teacher_Introdution_Job.setText(course.getData().getCourse_participate().get(i).getTeacher_jobs());
        String teacher_description = course.getData().getCourse_participate().get(i).getTeacher_description().replaceAll("\r", "");
        Teacher_Introduction_Introduction.setText(teacher_description);
        // Gender "1" maps to the first label, and every other value maps to the second.
        if (course.getData().getCourse_participate().get(i).getUser_gender().equals("1")) {
          Teacher_Introdution_sex.setText("男");
        } else {
          Teacher_Introdution_sex.setText("女");
        }
        list.add(view);
      }
      //加载老师进入
      for (int i = 0; i < list.size(); i++) {
        mLinearLayoutIntroductionParticipate.addView(list.get(i));
        if (i != 0) {
          list.get(i).setVisibility(View.GONE);
        }
      }
      // The toggle row goes after the teacher rows and is added even when there is only one
      // teacher.
      final View view = LayoutInflater.from(getActivity()).inflate(R.layout.tearcher_introduce_two, null);
      final TextView Teacher_Introduction_More = view.findViewById(R.id.Teacher_Introduction_More);
      mLinearLayoutIntroductionParticipate.addView(view);
      //修改是否加载老师的标签
      Teacher_Introduction_More.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Each click flips between the collapsed and expanded states. Row 0 is never changed, so
          // one teacher always stays shown.
          if (expanded == true) {
            for (int i = 0; i < list.size(); i++) {
              if (i != 0) {
                list.get(i).setVisibility(View.GONE);
              }
            }
            expanded = false;
            Teacher_Introduction_More.setText("展开");
          } else {
            for (int i = 0; i < list.size(); i++) {
              if (i != 0) {
                list.get(i).setVisibility(View.VISIBLE);
              }
            }
            expanded = true;
            Teacher_Introduction_More.setText("收起");
          }
        }
      });
    }
    //课程介绍
    mExpandTextViewIntroductionDescription.setText(course.getData().getCourse_description());
    //课程目标
    mTextViewIntroductionTarget.setText(course.getData().getCourse_target());
    //课程学习难点
    mExpandTextViewIntroductionDifficulty.setMaxLineCount(3);
    mExpandTextViewIntroductionDifficulty.setContent(course.getData().getCourse_difficulty().replaceAll("\r", ""));
    mExpandTextViewIntroductionHard.setMaxLineCount(3);
    mExpandTextViewIntroductionHard.setContent(course.getData().getCourse_hard().replaceAll("\r", ""));
    //加载成功
    mLoadingLayoutIntrodution.setStatus(LoadingLayout.Success);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A message 45 still queued would render into the views unbound below.
    handler.removeMessages(45);
    // Runs after super.onDestroy(). From here on, all bound view fields are null.
    unbinder.unbind();
  }
}
