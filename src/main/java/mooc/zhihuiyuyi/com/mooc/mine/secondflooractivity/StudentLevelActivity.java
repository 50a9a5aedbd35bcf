/*
 * Shows the signed-in student's level screen. On creation it binds the layout's views, reads the
 * stored login state and user id, puts the loading layout into its Loading state and requests the
 * user's level from the API. The reply ends in one of three states. A reply state of 0 gives Empty
 * plus a toast. Any other state fills the current-level bar, six task rows and a ten-row level
 * table, then sets Success. A failed request sets Error. ButterKnife binding must come first, and
 * initView must run before loadLevel because it sets the userId the request sends.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.StudentLevelBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 * The bound views form three groups: the current-level texts and bar, six task rows (bar, status
 * text, description text), and a ten-row table of left, middle and right texts.
 */
public class StudentLevelActivity extends BaseRxActivity {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Moved between Loading, Empty, Error and Success by initView, showLevel and the request's
     * error consumer.
     */
    @BindView(R.id.LoadingLayout_level)
    LoadingLayout mLoadingLayoutLevel;
    @BindView(R.id.TextView_Level_my_first)
    TextView mTextViewLevelMyFirst;
    @BindView(R.id.TextView_Level_my_second)
    TextView mTextViewLevelMySecond;
    @BindView(R.id.ProgressBar_Level_my)
    ProgressBar mProgressBarLevelMy;
    /**
     * The six task bars and their paired TextViews are filled, in order, from exp entries 0
     * through 5.
     */
    @BindView(R.id.ProgressBar_Level_exp_first)
    ProgressBar mProgressBarLevelExpFirst;
    @BindView(R.id.TextView_Level_exp_first)
    TextView mTextViewLevelExpFirst;
    @BindView(R.id.TextView_Level_exp_first_left)
    TextView mTextViewLevelExpFirstLeft;
    @BindView(R.id.ProgressBar_Level_exp_second)
    ProgressBar mProgressBarLevelExpSecond;
    @BindView(R.id.TextView_Level_exp_second)
    TextView mTextViewLevelExpSecond;
    @BindView(R.id.TextView_Level_exp_second_left)
    TextView mTextViewLevelExpSecondLeft;
    @BindView(R.id.ProgressBar_Level_exp_third)
    ProgressBar mProgressBarLevelExpThird;
    @BindView(R.id.TextView_Level_exp_third)
    TextView mTextViewLevelExpThird;
    @BindView(R.id.TextView_Level_exp_third_left)
    TextView mTextViewLevelExpThirdLeft;
    @BindView(R.id.ProgressBar_Level_exp_four)
    ProgressBar mProgressBarLevelExpFour;
    @BindView(R.id.TextView_Level_exp_four)
    TextView mTextViewLevelExpFour;
    @BindView(R.id.TextView_Level_exp_four_left)
    TextView mTextViewLevelExpFourLeft;
    @BindView(R.id.ProgressBar_Level_exp_five)
    ProgressBar mProgressBarLevelExpFive;
    @BindView(R.id.TextView_Level_exp_five)
    TextView mTextViewLevelExpFive;
    @BindView(R.id.TextView_Level_exp_five_left)
    TextView mTextViewLevelExpFiveLeft;
    @BindView(R.id.ProgressBar_Level_exp_six)
    ProgressBar mProgressBarLevelExpSix;
    @BindView(R.id.TextView_Level_exp_six)
    TextView mTextViewLevelExpSix;
    @BindView(R.id.TextView_Level_exp_six_left)
    TextView mTextViewLevelExpSixLeft;
    /**
     * Table row n is filled from explist entry n-1: left gets level_level, middle gets
     * level_expnum, right gets expnum.
     */
    @BindView(R.id.TextView_Level_say_1_left)
    TextView mTextViewLevelSay1Left;
    @BindView(R.id.TextView_Level_say_1_middle)
    TextView mTextViewLevelSay1Middle;
    @BindView(R.id.TextView_Level_say_1_right)
    TextView mTextViewLevelSay1Right;
    @BindView(R.id.TextView_Level_say_2_left)
    TextView mTextViewLevelSay2Left;
    @BindView(R.id.TextView_Level_say_2_middle)
    TextView mTextViewLevelSay2Middle;
    @BindView(R.id.TextView_Level_say_2_right)
    TextView mTextViewLevelSay2Right;
    @BindView(R.id.TextView_Level_say_3_left)
    TextView mTextViewLevelSay3Left;
    @BindView(R.id.TextView_Level_say_3_middle)
    TextView mTextViewLevelSay3Middle;
    @BindView(R.id.TextView_Level_say_3_right)
    TextView mTextViewLevelSay3Right;
    @BindView(R.id.TextView_Level_say_4_left)
    TextView mTextViewLevelSay4Left;
    @BindView(R.id.TextView_Level_say_4_middle)
    TextView mTextViewLevelSay4Middle;
    @BindView(R.id.TextView_Level_say_4_right)
    TextView mTextViewLevelSay4Right;
    @BindView(R.id.TextView_Level_say_5_left)
    TextView mTextViewLevelSay5Left;
    @BindView(R.id.TextView_Level_say_5_middle)
    TextView mTextViewLevelSay5Middle;
    @BindView(R.id.TextView_Level_say_5_right)
    TextView mTextViewLevelSay5Right;
    @BindView(R.id.TextView_Level_say_6_left)
    TextView mTextViewLevelSay6Left;
    @BindView(R.id.TextView_Level_say_6_middle)
    TextView mTextViewLevelSay6Middle;
    @BindView(R.id.TextView_Level_say_6_right)
    TextView mTextViewLevelSay6Right;
    @BindView(R.id.TextView_Level_say_7_left)
    TextView mTextViewLevelSay7Left;
    @BindView(R.id.TextView_Level_say_7_middle)
    TextView mTextViewLevelSay7Middle;
    @BindView(R.id.TextView_Level_say_7_right)
    TextView mTextViewLevelSay7Right;
    @BindView(R.id.TextView_Level_say_8_left)
    TextView mTextViewLevelSay8Left;
    @BindView(R.id.TextView_Level_say_8_middle)
    TextView mTextViewLevelSay8Middle;
    @BindView(R.id.TextView_Level_say_8_right)
    TextView mTextViewLevelSay8Right;
    @BindView(R.id.TextView_Level_say_9_left)
    TextView mTextViewLevelSay9Left;
    @BindView(R.id.TextView_Level_say_9_middle)
    TextView mTextViewLevelSay9Middle;
    @BindView(R.id.TextView_Level_say_9_right)
    TextView mTextViewLevelSay9Right;
    @BindView(R.id.TextView_Level_say_10_left)
    TextView mTextViewLevelSay10Left;
    @BindView(R.id.TextView_Level_say_10_middle)
    TextView mTextViewLevelSay10Middle;
    @BindView(R.id.TextView_Level_say_10_right)
    TextView mTextViewLevelSay10Right;
    @BindView(R.id.back_toolbar)
    TextView mBackToolbar;
    @BindView(R.id.title_toolbar)
    TextView mTitleToolbar;
    /**
     * Read in initView with a default of 3, then passed as the last argument when reading the
     * stored user id.
     */
    private int loginState;
    /**
     * Set in initView before the request is made; it is the empty-string default when nothing is
     * stored, and it is sent as it is.
     */
    private String userId;

    /**
     * Sends userId to getUserLevel, applies the project's scheduler transformer and gives the
     * subscription to addRxDestroy from the base class; a reply goes to showLevel, a failure is
     * logged and shown as the Error state.
     */
    private void loadLevel() {
        Logger.debug("levelActivity","uid是："+userId);
        addRxDestroy(RetrofitClient.getInstance(this).getApiService().getUserLevel(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<StudentLevelBean>() {
                    @Override
                    public void accept(StudentLevelBean studentLevelBean) throws Exception {
                        // In RxJava 2 an exception thrown here, such as an index error inside
                        // showLevel, is passed to the error consumer below, so it also ends in the
                        // Error state.
                        showLevel(studentLevelBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        Logger.debug("levelActivity", "加载失败了" + t.getMessage());
                        Logger.debug("levelActivity", "加载失败了" + t.toString());
                        // Replaces the Loading state so the user sees the failure instead of an
                        // endless spinner.
                        mLoadingLayoutLevel.setStatus(LoadingLayout.Error);
                    }
                }));
    }


    /**
     * Treats a reply state of 0 as failure. Any other value is read with no null or size checks,
     * so the data must hold a userlevel, at least six exp entries and at least ten explist
     * entries.
     */
    private void showLevel(StudentLevelBean studentLevelBean) {
        if (studentLevelBean.getState() == 0) {
            ToastUtils.showShort(this, "获取最新等级信息失败");
            // Empty rather than Error, because the request itself succeeded.
            mLoadingLayoutLevel.setStatus(LoadingLayout.Empty);
        } else {
            StudentLevelBean.DataBean.UserlevelBean userlevel = studentLevelBean.getData().getUserlevel();
            // Appending "" turns the value into a string; TextView.setText(int) would treat an int
            // as a string-resource id.
            mTextViewLevelMyFirst.setText(userlevel.getLevel() + "");
            mTextViewLevelMySecond.setText(userlevel.getLevel_level() + "");

            // The bar's range is experience held plus level_expnum; with expnum 120 and
            // level_expnum 80, the max is 200 and the bar shows 120 of 200, 60 percent.
            int maxExp = userlevel.getExpnum() + userlevel.getLevel_expnum();
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max (100 by default), which would cut 120 down to 100.
            mProgressBarLevelMy.setMax(maxExp);
            // The secondary progress equals the max, so the whole track is drawn behind the
            // primary fill.
            mProgressBarLevelMy.setSecondaryProgress(maxExp);
            mProgressBarLevelMy.setProgress(userlevel.getExpnum());
            List<StudentLevelBean.DataBean.ExpBean> exp = studentLevelBean.getData().getExp();

            // Each of the six blocks follows the same pattern: max and secondary progress from
            // num, progress from plusnum, then a status label and colour chosen by comparing
            // plusnum with num.
            StudentLevelBean.DataBean.ExpBean expBean = exp.get(0);
            mProgressBarLevelExpFirst.setMax(expBean.getNum());
            mProgressBarLevelExpFirst.setSecondaryProgress(expBean.getNum());
            mProgressBarLevelExpFirst.setProgress(expBean.getPlusnum());
            // Checked in this order: plusnum 0 means not completed, even when num is also 0;
            // plusnum equal to num means completed; anything else, for example 3 of 5, is in
            // progress.
            if (expBean.getPlusnum() == 0) {
                mTextViewLevelExpFirst.setText("未完成");
                mTextViewLevelExpFirst.setTextColor(Color.rgb(221, 221, 221));
            } else if (expBean.getPlusnum() == expBean.getNum()) {
                // Only exact equality counts as completed; a plusnum above num falls into the
                // in-progress branch while the bar shows full after clamping.
                mTextViewLevelExpFirst.setText("已完成");
                mTextViewLevelExpFirst.setTextColor(Color.rgb(187, 222, 251));
            } else {
                mTextViewLevelExpFirst.setText("正在进行");
                mTextViewLevelExpFirst.setTextColor(Color.rgb(254, 81, 81));

            }
            // The entry's text is passed straight through, so it is used as a CharSequence and no
            // resource lookup happens.
            mTextViewLevelExpFirstLeft.setText(expBean.getText());

            // The second task row: same three-way status rule as the first, applied to entry 1.
            StudentLevelBean.DataBean.ExpBean expBean1 = exp.get(1);
            mProgressBarLevelExpSecond.setMax(expBean1.getNum());
            mProgressBarLevelExpSecond.setSecondaryProgress(expBean1.getNum());
            mProgressBarLevelExpSecond.setProgress(expBean1.getPlusnum());
            if (expBean1.getPlusnum() == 0) {
                mTextViewLevelExpSecond.setText("未完成");
                mTextViewLevelExpSecond.setTextColor(Color.rgb(221, 221, 221));
            } else if (expBean1.getPlusnum() == expBean1.getNum()) {
                mTextViewLevelExpSecond.setText("已完成");
                mTextViewLevelExpSecond.setTextColor(Color.rgb(187, 222, 251));
            } else {
                mTextViewLevelExpSecond.setText("正在进行");
                mTextViewLevelExpSecond.setTextColor(Color.rgb(254, 81, 81));
            }
            mTextViewLevelExpSecondLeft.setText(expBean1.getText());

            // The third task row, from entry 2.
            StudentLevelBean.DataBean.ExpBean expBean2 = exp.get(2);
            mProgressBarLevelExpThird.setMax(expBean2.getNum());
            mProgressBarLevelExpThird.setSecondaryProgress(expBean2.getNum());
            mProgressBarLevelExpThird.setProgress(expBean2.getPlusnum());
            if (expBean2.getPlusnum() == 0) {
                mTextViewLevelExpThird.setText("未完成");
                mTextViewLevelExpThird.setTextColor(Color.rgb(221, 221, 221));
            } else if (expBean2.getPlusnum() == expBean2.getNum()) {
                mTextViewLevelExpThird.setText("已完成");
                mTextViewLevelExpThird.setTextColor(Color.rgb(187, 222, 251));
            } else {
                mTextViewLevelExpThird.setText("正在进行");
                mTextViewLevelExpThird.setTextColor(Color.rgb(254, 81, 81));
            }
            mTextViewLevelExpThirdLeft.setText(expBean2.getText());

            // The fourth task row, from entry 3.
            StudentLevelBean.DataBean.ExpBean expBean3 = exp.get(3);
            mProgressBarLevelExpFour.setMax(expBean3.getNum());
            mProgressBarLevelExpFour.setSecondaryProgress(expBean3.getNum());
            mProgressBarLevelExpFour.setProgress(expBean3.getPlusnum());
            if (expBean3.getPlusnum() == 0) {
                mTextViewLevelExpFour.setText("未完成");
                mTextViewLevelExpFour.setTextColor(Color.rgb(221, 221, 221));
            } else if (expBean3.getPlusnum() == expBean3.getNum()) {
                mTextViewLevelExpFour.setText("已完成");
                mTextViewLevelExpFour.setTextColor(Color.rgb(187, 222, 251));
            } else {
                mTextViewLevelExpFour.setText("正在进行");
                mTextViewLevelExpFour.setTextColor(Color.rgb(254, 81, 81));
            }
            mTextViewLevelExpFourLeft.setText(expBean3.getText());

            // The fifth task row, from entry 4.
            StudentLevelBean.DataBean.ExpBean expBean4 = exp.get(4);
            mProgressBarLevelExpFive.setMax(expBean4.getNum());
            mProgressBarLevelExpFive.setSecondaryProgress(expBean4.getNum());
            mProgressBarLevelExpFive.setProgress(expBean4.getPlusnum());
            if (expBean4.getPlusnum() == 0) {
                mTextViewLevelExpFive.setText("未完成");
                mTextViewLevelExpFive.setTextColor(Color.rgb(221, 221, 221));
            } else if (expBean4.getPlusnum() == expBean4.getNum()) {
                mTextViewLevelExpFive.setText("已完成");
                mTextViewLevelExpFive.setTextColor(Color.rgb(187, 222, 251));
            } else {
                mTextViewLevelExpFive.setText("正在进行");
                mTextViewLevelExpFive.setTextColor(Color.rgb(254, 81, 81));
            }
            mTextViewLevelExpFiveLeft.setText(expBean4.getText());

            // The sixth task row, from entry 5; a shorter exp list fails on one of these get calls
            // before Success is set.
            StudentLevelBean.DataBean.ExpBean expBean5 = exp.get(5);
            mProgressBarLevelExpSix.setMax(expBean5.getNum());
            mProgressBarLevelExpSix.setSecondaryProgress(expBean5.getNum());
            mProgressBarLevelExpSix.setProgress(expBean5.getPlusnum());
            if (expBean5.getPlusnum() == 0) {
                mTextViewLevelExpSix.setText("未完成");
                mTextViewLevelExpSix.setTextColor(Color.rgb(221, 221, 221));
            } else if (expBean5.getPlusnum() == expBean5.getNum()) {
                mTextViewLevelExpSix.setText("已完成");
                mTextViewLevelExpSix.setTextColor(Color.rgb(187, 222, 251));
            } else {
                mTextViewLevelExpSix.setText("正在进行");
                mTextViewLevelExpSix.setTextColor(Color.rgb(254, 81, 81));
            }
            mTextViewLevelExpSixLeft.setText(expBean5.getText());

            // Entries 0 to 9 fill the ten table rows in order; level_level and level_expnum go
            // straight into setText, while expnum gets "" appended to avoid the int resource-id
            // overload.
            List<StudentLevelBean.DataBean.ExplistBean> explist = studentLevelBean.getData().getExplist();
            mTextViewLevelSay1Left.setText(explist.get(0).getLevel_level());
            mTextViewLevelSay1Middle.setText(explist.get(0).getLevel_expnum());
            mTextViewLevelSay1Right.setText(explist.get(0).getExpnum() + "");
            mTextViewLevelSay2Left.setText(explist.get(1).getLevel_level());
            mTextViewLevelSay2Middle.setText(explist.get(1).getLevel_expnum());
            mTextViewLevelSay2Right.setText(explist.get(1).getExpnum() + "");
            mTextViewLevelSay3Left.setText(explist.get(2).getLevel_level());
            mTextViewLevelSay3Middle.setText(explist.get(2).getLevel_expnum());
            mTextViewLevelSay3Right.setText(explist.get(2).getExpnum() + "");
            mTextViewLevelSay4Left.setText(explist.get(3).getLevel_level());
            mTextViewLevelSay4Middle.setText(explist.get(3).getLevel_expnum());
            mTextViewLevelSay4Right.setText(explist.get(3).getExpnum() + "");
            mTextViewLevelSay5Left.setText(explist.get(4).getLevel_level());
            mTextViewLevelSay5Middle.setText(explist.get(4).getLevel_expnum());
            mTextViewLevelSay5Right.setText(explist.get(4).getExpnum() + "");
            mTextViewLevelSay6Left.setText(explist.get(5).getLevel_level());
            mTextViewLevelSay6Middle.setText(explist.get(5).getLevel_expnum());
            mTextViewLevelSay6Right.setText(explist.get(5).getExpnum() + "");
            mTextViewLevelSay7Left.setText(explist.get(6).getLevel_level());
            mTextViewLevelSay7Middle.setText(explist.get(6).getLevel_expnum());
            mTextViewLevelSay7Right.setText(explist.get(6).getExpnum() + "");
            mTextViewLevelSay8Left.setText(explist.get(7).getLevel_level());
            mTextViewLevelSay8Middle.setText(explist.get(7).getLevel_expnum());
            mTextViewLevelSay8Right.setText(explist.get(7).getExpnum() + "");
            mTextViewLevelSay9Left.setText(explist.get(8).getLevel_level());
            mTextViewLevelSay9Middle.setText(explist.get(8).getLevel_expnum());
            mTextViewLevelSay9Right.setText(explist.get(8).getExpnum() + "");
            mTextViewLevelSay10Left.setText(explist.get(9).getLevel_level());
            mTextViewLevelSay10Middle.setText(explist.get(9).getLevel_expnum());
            mTextViewLevelSay10Right.setText(explist.get(9).getExpnum() + "");
            // Set only after every row is filled, so a failure earlier in this method leaves the
            // Success state unset.
            mLoadingLayoutLevel.setStatus(LoadingLayout.Success);
        }

    }

    private void initView() {
        // Reads the "logining" preference with a default of 3; the value is then passed as the
        // last argument when reading user_id.
        loginState = (int) PrefsUtils.get(this, "logining", 3, 3);
        mTitleToolbar.setText("等级说明");
        // The back control only closes this activity; no result is set.
        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before loadLevel, which sends this value; when nothing is stored it is the
        // empty-string default.
        userId = (String) PrefsUtils.get(this, "user_id", "", loginState);

        // Typeface.createFromAsset throws a RuntimeException if the font asset is missing, so this
        // path must exist in assets for the screen to open.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        mBackToolbar.setTypeface(typeface);
        // The loading layout stays in Loading until one of loadLevel's callbacks sets Success,
        // Empty or Error.
        mLoadingLayoutLevel.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the views up by id in
        // it.
        setContentView(R.layout.activity_student_level);
        unbinder = ButterKnife.bind(this);
        // Needs the bound views (title, back control, loading layout) and sets userId, so it runs
        // after binding and before the request.
        initView();
        // Started after initView so the request carries the stored user id.
        loadLevel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view references after the base class's own teardown.
        unbinder.unbind();
    }
}
