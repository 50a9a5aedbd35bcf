/*
 * Collects a student's user name and password, sends them to the student login call and, on
 * success, saves the returned user and student profile before opening MainActivity. A click on the
 * login button first shows a progress dialog. validateAndLogin then checks the fields, copies them
 * into username and password and calls requestLogin. Every path that ends the attempt must dismiss
 * that dialog. handleLoginResult saves the profile and sets the "logining" flag that
 * CourseActivity reads. The second text button switches to TeacherLoginActivity.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.StudentLoginBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.StatusBarUtil;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 * Describe: 学生端登录页面
 */

public class LoginActivity extends BaseRxActivity {

    @BindView(R.id.textView_login_titleIMG)
    TextView textViewLoginTitleIMG;
    @BindView(R.id.textView_login_title)
    TextView textViewLoginTitle;
    @BindView(R.id.editText_login_userName)
    EditText editTextLoginUserName;
    @BindView(R.id.editText_login_passWord)
    EditText editTextLoginPassWord;
    @BindView(R.id.button_LoginButton)
    Button buttonLoginButton;
    @BindView(R.id.textView_loginButton)
    TextView textViewLoginButton;
    @BindView(R.id.textInputLayout_login)
    TextInputLayout textInputLayoutLogin;
    /**
     * Overwritten with the trimmed input by validateAndLogin before each request.
     */
    private String username = "";
    private String password = "123456";
    private String logTag = "LoginActivity";
    private int loginRequestCode = 1102;
    /**
     * Set as not cancelable, so only code in this class closes it.
     */
    private ProgressDialog progressDialog;
    private int retryCode = 100;
    private int fallbackCode = 521;

    private void initViews() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewLoginTitleIMG.setTypeface(typeface);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在努力加载。。。");
        progressDialog.setCancelable(false);
    }

    private void handleLoginResult(StudentLoginBean bean) {
        Intent intent;
        // Only state 1 saves the profile and leaves the screen.
        switch (bean.getState()) {
            case 0:
                ToastUtils.showLong(this, bean.getMessage() + "...");
                progressDialog.dismiss();
                break;
            case 1:
                // keyName and value are parallel arrays: value[i] is stored under keyName[i]. Both
                // must keep the same twelve entries in the same order.
                String[] keyName = new String[]{"user_id", "user_username",
                        "user_name", "user_type", "user_state", "user_gender", "user_avatar", "level",
                        "student_jobs", "student_descrption", "student_avatar", "student_theclassid"};
                StudentLoginBean.DataBean.UserBean userBean = bean.getData().getUser();
                StudentLoginBean.DataBean.StudentBean studentBean = bean.getData().getStudent();
                String[] value = new String[]{userBean.getUser_id(), userBean.getUser_username(),
                        userBean.getUser_name(), userBean.getUser_type(), userBean.getUser_state(), userBean.getUser_gender(),
                        userBean.getUser_avatar(), userBean.getLevel(),
                        studentBean.getStudent_jobs(), studentBean.getStudent_descrption(), (String) studentBean.getStudent_avatar(), studentBean.getStudent_theclassid()};
                // Stored with last argument 0, the same argument CourseActivity passes when it
                // reads user_id back.
                PrefsUtils.putAll(LoginActivity.this, keyName, value, 0);
                // Sets the flag CourseActivity checks; a value of 0 makes it request courses. The
                // last argument 3 matches the one used when it is read.
                PrefsUtils.put(this, "logining", 0, 3);
                Logger.debug("xlj", PrefsUtils.get(this, "logining", 3, 3) + "");
                progressDialog.dismiss();
                intent = new Intent(LoginActivity.this, MainActivity.class);
                // finish only schedules the close, so startActivity still runs and the login
                // screen does not stay underneath MainActivity.
                finish();
                startActivity(intent);
        }
    }

    private void validateAndLogin() {
        // trim makes whitespace-only input count as empty: "   " becomes "".
        boolean userNameEmpty = "".equals(editTextLoginUserName.getText().toString().trim());
        boolean passWordEmpty = "".equals(editTextLoginPassWord.getText().toString().trim());
        // The user name is checked first, so with both fields empty only the user name prompt
        // appears.
        if (userNameEmpty) {
            ToastUtils.showShort(LoginActivity.this, "请输入用户名");
            // onViewClicked showed the dialog before this call, so each rejection has to close it.
            progressDialog.dismiss();
        } else if (passWordEmpty) {
            ToastUtils.showShort(LoginActivity.this, "请输入密码");
            progressDialog.dismiss();
        } else {
            // These fields must be set before requestLogin, which reads them instead of taking
            // parameters.
            username = editTextLoginUserName.getText().toString().trim();
            password = editTextLoginPassWord.getText().toString().trim();
            requestLogin();
        }
    }

    private void requestLogin() {
        addRxDestroy(RetrofitClient.getInstance(this).getApiService().studentLogin(username, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<StudentLoginBean>() {
                    @Override
                    public void accept(StudentLoginBean bean) throws Exception {
                        // State 0 shows the server's message and keeps the user on this screen.
                        if (bean.getState() == 0) {
                            ToastUtils.showShort(LoginActivity.this, bean.getMessage());
                            progressDialog.dismiss();
                        } else {
                            //登录成功后的处理
                            handleLoginResult(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request error closes the dialog and shows a fixed failure message.
                        progressDialog.dismiss();
                        ToastUtils.showShort(LoginActivity.this, "学生登录失败");
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentStatusBar(this);
        setContentView(R.layout.activity_mine_login);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.button_LoginButton, R.id.textView_loginButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_LoginButton:
                // With no network the dialog is never shown, so that path needs no dismiss.
                if (NetworkUtil.isNetworkAvailable(LoginActivity.this)) {
                    progressDialog.show();
                    validateAndLogin();
                } else {
                    ToastUtils.showShort(LoginActivity.this, "请先连接网络");
                }


                break;
            case R.id.textView_loginButton:
                Intent intent = new Intent(LoginActivity.this, TeacherLoginActivity.class);
                startActivity(intent);
                // Finishing removes the student login screen, so going back from the teacher
                // screen does not return here.
                finish();
                break;
        }
    }

}
