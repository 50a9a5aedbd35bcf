/*
 * Shows a teacher's students, filtered by course and then by class, in a three-step chain of
 * requests. On create it fetches the teacher's courses into the first spinner. Choosing a course
 * fetches that course's classes into the second spinner. Choosing a class, or keeping the first
 * class, fetches the students into the recycler view. The selected ids are kept in the fields
 * course and theclass, which loadStudents reads together with userId, so a course and a class must
 * be chosen before students load. One progress dialog is shown at the start and before each
 * reload, and every response or error handler cancels it. The empty layout and the list swap
 * visibility according to whether a step returned any data.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.MyStudentRecyclerViewAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.ApiBean;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherCourseBean;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherMyStudentBean;
import mooc.zhihuiyuyi.com.mooc.beans.TheClassBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 * @描述：我的学员 Activity 【老师用】
 */
public class TeacherMyStudentActivity extends BaseRxActivity {

    @BindView(R.id.mine_teacher_mystudent_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.mine_teacher_mystudent_spinner1)
    Spinner mineTeacherMystudentSpinner1;

    @BindView(R.id.mine_teacher_mystudent_spinner2)
    Spinner mineTeacherMystudentSpinner2;

    @BindView(R.id.back_toolbar)
    TextView backToolbar;
    @BindView(R.id.title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.mine_teacher_mystudent_emptylayout)
    LinearLayout mineTeacherMystudentEmptylayout;

    /**
     * Replaced by each course response; the course spinner's selected position is used as an index
     * into this list to get the course id.
     */
    private List<TeacherCourseBean.DataBean> mCourses;  //课程名称
    /**
     * The spinner 1 adapter wraps this same list, so it is filled in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> mCourseNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapterSpinner1;//第一个Spinner显示课程名称

    private List<TheClassBean> mClass;
    /**
     * Wraps the same way as mCourseNames, but is cleared on every class response so that names
     * from the previous course do not remain.
     */
    private List<String> mClassName = new ArrayList<>();
    private ArrayAdapter<String> mAdapterSpinner2;//第二个Spinner显示班级名称

    private MyStudentRecyclerViewAdapter myStudentRecyclerViewAdapter;
    private ProgressDialog dialog;
    /**
     * Teacher id read once in onCreate; it is the argument of the course request and the "uid"
     * parameter of the student request.
     */
    private String userId;
    /**
     * Course id of the selected course, set by the course spinner listener and sent as "cid".
     */
    private String course;
    /**
     * Class id of the selected class, set by the class spinner listener or by loadClasses, and
     * sent as "tid".
     */
    private String theclass;

    private String TAG = "TeacherMyStudentActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_teacher_mystudent);
        ButterKnife.bind(this);
        // Read before any request is made, because loadCourses sends it at the end of onCreate.
        userId = PrefsUtils.getUserId(this);
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        backToolbar.setTypeface(iconfont);
        titleToolbar.setText("学生");
        // The dialog is created and shown here, so it is visible while the first course request
        // runs; the adapters and the list are set up before loadCourses because its response
        // notifies mAdapterSpinner1.
        initProgressDialog();
        initSpinner();
        initRecyclerView();
        loadCourses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposed requests never cancel the dialog, so it is closed with the screen.
        dialog.dismiss();
    }

    private void initProgressDialog() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍等，正在努力查找！");
        // Not cancelable, so only the cancel() calls in the response handlers and onDestroy close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick({R.id.back_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_toolbar:
                finish();
                break;
        }
    }

    private void initSpinner() {
        //绑定课程适配器
        mAdapterSpinner1 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mCourseNames);
        mineTeacherMystudentSpinner1.setAdapter(mAdapterSpinner1);
        mineTeacherMystudentSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acts only once course names exist; it then takes the course id at the chosen
                // position, shows the dialog again and fetches that course's classes.
                if (mCourseNames.size() > 0) {
                    course = mCourses.get(position).getCourse_id();
                    dialog.show();
                    loadClasses();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //绑定班级适配器
        mAdapterSpinner2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mClassName);
        mineTeacherMystudentSpinner2.setAdapter(mAdapterSpinner2);
        //班级选择监听

        mineTeacherMystudentSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard for classes: with names present, it takes the class id at the chosen
                // position and reloads the student list.
                if (mClassName.size() > 0) {
                    theclass = mClass.get(position).getTheclass_id();
                    dialog.show();
                    loadStudents();
                }
                Logger.debug(TAG, "setOnItemSelectedListener:" + mClassName.size());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        myStudentRecyclerViewAdapter = new MyStudentRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(myStudentRecyclerViewAdapter);
    }

    /**
     * 获取教师课程Spinner
     */
    private void loadCourses() {
        Log.d("xljnewtest", "得到的id 是" + userId);
        addRxDestroy(RetrofitClient.getInstance(this).getApiService()
                .getTeacherCourses(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<TeacherCourseBean>() {

                    @Override
                    public void accept(TeacherCourseBean courseBean) throws Exception {
                        // A state of 0 is only logged; no course names are added, and the dialog
                        // is still cancelled at the end of the handler.
                        if (courseBean.getState() == 0) {
                            Log.d("xljnewtest", "得到的结果是：" + courseBean.toString());
                        } else {

                            mCourses = courseBean.getData();
                            // Courses with a null name are left out of the spinner; for any
                            // non-empty list the loop switches from the empty layout to the list.
                            for (int i = 0; i < courseBean.getData().size(); i++) {
                                if (mCourses.get(i).getCourse_name() != null) {
                                    mCourseNames.add(mCourses.get(i).getCourse_name());
                                }
                                mineTeacherMystudentEmptylayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                            // With no named course there is nothing to select, so the empty layout
                            // is shown instead of the list.
                            if (mCourseNames.size() == 0) {

                                dialog.cancel();
                                mRecyclerView.setVisibility(View.GONE);
                                mineTeacherMystudentEmptylayout.setVisibility(View.VISIBLE);
                            }
                            // Once the adapter reports its new items, the spinner can select its
                            // first course, and its listener then calls loadClasses.
                            mAdapterSpinner1.notifyDataSetChanged();
                        }
                        // Reached on every successful response, including state 0; when the list
                        // was empty, this repeats the cancel made above.
                        dialog.cancel();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.cancel();
                        Log.d("xljnewtest", "得到的错误是GetTheCourseData：" + throwable.getMessage());
                        ToastUtils.showShort(TeacherMyStudentActivity.this, "未知的错误！");
                    }
                }));
    }

    private void loadClasses() {
        addRxDestroy(RetrofitClient.getInstance(this).getApiService()
                .getTheClass(course)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ApiBean<TheClassBean>>() {
                    @Override
                    public void accept(ApiBean<TheClassBean> theClassBeanApiBean) throws Exception {
                        mClass = theClassBeanApiBean.getData();
                        // The class spinner's listener fires only if its position changes from this one.
                        boolean classKept = mineTeacherMystudentSpinner2.getSelectedItemPosition() == 0;
                        mClassName.clear();
                        for (int i = 0; i < theClassBeanApiBean.getData().size(); i++) {
                            if (mClass.get(i).getTheclass_name() != null) {
                                mClassName.add(mClass.get(i).getTheclass_name());
                            }

                            mineTeacherMystudentEmptylayout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Puts the class spinner back on its first entry without animation. If
                            // the spinner was on, say, position 2, the position changes and its
                            // listener loads the first class's students. If it was already on 0,
                            // classKept is true and the code below loads them instead.
                            mineTeacherMystudentSpinner2.setSelection(0, false);

                            Logger.debug(TAG, "getTheClassInfo：" + mClassName.size());
                        }
                        // No named class: the empty layout is shown, and the student list is not
                        // reloaded because mClass is empty.
                        if (mClassName.size() == 0) {
                            dialog.cancel();
                            mRecyclerView.setVisibility(View.GONE);
                            mineTeacherMystudentEmptylayout.setVisibility(View.VISIBLE);
                        }
                        mAdapterSpinner2.notifyDataSetChanged();
                        // When the class spinner stayed on its first entry its listener does not
                        // fire, so the students of the first class are loaded here directly.
                        if (classKept && mClass.size() > 0) {
                            theclass = mClass.get(0).getTheclass_id();
                            loadStudents();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.cancel();
                        Log.d("xljnewtest", "错误的原因是GetTheClassInfo：" + throwable.getMessage());
                        ToastUtils.showShort(TeacherMyStudentActivity.this, "getTheClassInfo-未知的错误！");
                    }
                }));
    }

    public void loadStudents() {
        // Builds the query from the three stored ids, so course and theclass must already have
        // been set by the two spinners.
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cid", course);
        params.put("tid", theclass);
        Logger.debug(TAG, userId + "：" + course + ":" + theclass);
        addRxDestroy(RetrofitClient.getInstance(this).getApiService()
                .getMyStudents(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ApiBean<TeacherMyStudentBean>>() {
                    @Override
                    public void accept(ApiBean<TeacherMyStudentBean> apiBean) throws Exception {
                        // Defaults to the empty layout and switches to the list only when students
                        // came back. With an empty result the adapter is not updated, so its
                        // previous rows stay hidden behind the empty layout.
                        mRecyclerView.setVisibility(View.GONE);
                        mineTeacherMystudentEmptylayout.setVisibility(View.VISIBLE);
                        if (apiBean != null && apiBean.getData().size() > 0) {
                            myStudentRecyclerViewAdapter.setData(apiBean);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mineTeacherMystudentEmptylayout.setVisibility(View.GONE);
                        }
                        // The dialog is closed on success whether or not any students were
                        // returned.
                        dialog.cancel();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request closes the dialog and shows a toast; the list and the
                        // layouts keep their current state.
                        dialog.cancel();
                        Log.d("xljnewtest", "出现错误了GetAllStudent" + throwable.getMessage());
                        ToastUtils.showShort(TeacherMyStudentActivity.this, "未知的错误！");
                    }
                }));
    }
}
