/*
 * Teacher login screen. When a connection exists, a tap on the login button shows a progress
 * dialog, checks that both fields are non-blank and sends the trimmed username and password to the
 * teacher login API. On state 1 the user and teacher fields are saved to preferences, "logining"
 * is set to 1 and the app moves to MainActivity; every other outcome shows a toast. The user
 * cannot cancel the dialog, so each of these paths dismisses it in code. The second button
 * switches to LoginActivity.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherLoginBean;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.StatusBarUtil;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 * 教师端登录界面
 */
public class TeacherLoginActivity extends BaseRxActivity {

    @BindView(R.id.textView_Teacher_login_titleIMG)
    TextView mTextViewTeacherLoginTitleIMG;
    @BindView(R.id.textView_Teacher_login_title)
    TextView mTextViewTeacherLoginTitle;
    @BindView(R.id.editText_Teacher_login_userName)
    EditText mEditTextTeacherLoginUserName;
    @BindView(R.id.editText_Teacher_login_passWord)
    EditText mEditTextTeacherLoginPassWord;
    @BindView(R.id.button_Teacher_LoginButton)
    Button mButtonTeacherLoginButton;
    @BindView(R.id.textView_Teacher_loginButton)
    TextView mTextViewTeacherLoginButton;
    private ProgressDialog progressDialog;
    /**
     * Both fields are overwritten from the input boxes in validateAndLogin before requestLogin
     * reads them.
     */
    private String username = "";
    private String password = "123456";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentStatusBar(this);
        setContentView(R.layout.activity_teacher_login);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");
        mTextViewTeacherLoginTitleIMG.setTypeface(typeface);

        // Built once here and reused for every attempt; setCancelable(false) means only code can
        // close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在努力加载。。。");
        progressDialog.setCancelable(false);
    }

    /**
     * 登录的响应
     */
    private void handleLoginResult(TeacherLoginBean bean) {
        if (bean.getState() == 0) {
            ToastUtils.showShort(this, "" + bean.getMessage());
            progressDialog.dismiss();//关闭dialog
        } else if (bean.getState() == 1) {
            // keys and values are matched by index, so both arrays must keep the same 13 entries
            // in the same order; for example, index 8 pairs "teacher_jobs" with getTeacher_jobs().
            String[] keys = new String[]{"user_id", "user_username", "user_name",
                    "user_type", "user_state", "user_gender",
                    "user_avatar", "level", "teacher_jobs",
                    "teacher_description", "teacher_phone", "teacher_collegeid",
                    "teacher_address"};
            TeacherLoginBean.DataBean.UserBean user = bean.getData().getUser();
            TeacherLoginBean.DataBean.TeacherBean teacher = bean.getData().getTeacher();
            // Avatar and college id are joined with "" to turn them into strings for the String
            // array; if either is a null object, the stored text becomes "null".
            String[] values = new String[]{user.getUser_id(), user.getUser_username(), user.getUser_name(),
                    user.getUser_type(), user.getUser_state(), user.getUser_gender(),
                    user.getUser_avatar() + "", user.getLevel(), teacher.getTeacher_jobs(),
                    teacher.getTeacher_description(), teacher.getTeacher_phone(), teacher.getTeacher_collegeid() + "",
                    teacher.getTeacher_address()};
            // Stored with the trailing argument 1, the value QuestionsActivity passes when it
            // reads user_id for login state 1.
            PrefsUtils.putAll(this, keys, values, 1);
            // Sets login state 1 under the trailing argument 3, the same pair the other screens
            // use when they read "logining".
            PrefsUtils.put(this, "logining", 1, 3);
            Logger.debug("xxx", PrefsUtils.getAll(this, 1) + "");
            progressDialog.dismiss();//关闭dialog
            // finish removes the login screen, so pressing back from MainActivity does not return
            // here.
            startActivity(new Intent(this, MainActivity.class));//直接跳转到首页
            finish();
        } else {
            ToastUtils.showShort(this, "系统存在异常，请稍后重试。。。");
            progressDialog.dismiss();//关闭dialog
        }
    }

    /**
     * 验证用户输入的用户名与密码
     */
    private void validateAndLogin() {
        // The blank checks use trimmed text, so input made only of spaces counts as empty; each
        // early exit dismisses the dialog that onViewClicked showed.
        boolean userNameEmpty = "".equals(mEditTextTeacherLoginUserName.getText().toString().trim());
        boolean passWordEmpty = "".equals(mEditTextTeacherLoginPassWord.getText().toString().trim());
        if (userNameEmpty) {
            ToastUtils.showShort(this, "请输入用户名");
            progressDialog.dismiss();//关闭dialog
        } else if (passWordEmpty) {
            ToastUtils.showShort(this, "请输入密码");
            progressDialog.dismiss();//关闭dialog
        } else {
            username = mEditTextTeacherLoginUserName.getText().toString().trim();
            password = mEditTextTeacherLoginPassWord.getText().toString().trim();
            requestLogin();
        }
    }

    /**
     * 请求登录
     */
    private void requestLogin() {
        addRxDestroy(RetrofitClient.getInstance(this)
                .getApiService().teacherLogin(username, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<TeacherLoginBean>() {
                    @Override
                    public void accept(TeacherLoginBean bean) throws Exception {
                        // State 1 goes to handleLoginResult; any other state shows the server's
                        // message and closes the dialog.
                        if (bean.getState() == 1) {
                            handleLoginResult(bean);
                        } else {
                            ToastUtils.showShort(TeacherLoginActivity.this, bean.getMessage());
                            progressDialog.dismiss();//关闭dialog
                        }
                        Logger.debug("teacherTest", bean.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also closes the dialog; otherwise the non-cancelable
                        // dialog would stay over the screen.
                        progressDialog.dismiss();//关闭dialog
                        Logger.debug("teacherTest", "throable" + throwable.getMessage());
                        ToastUtils.showShort(TeacherLoginActivity.this, "登录失败了");

                    }
                }));
    }

    @OnClick({R.id.button_Teacher_LoginButton, R.id.textView_Teacher_loginButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_Teacher_LoginButton:
                // Without a connection the dialog is never shown, and only a toast appears.
                if (NetworkUtil.isConnected(this)) {
                    progressDialog.show();
                    validateAndLogin();
                }else {
                    ToastUtils.showShort(this, "请先连接网络！");
                }
                break;
            case R.id.textView_Teacher_loginButton:
                // Switches to LoginActivity and finishes this screen, so it does not stay on the
                // back stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
