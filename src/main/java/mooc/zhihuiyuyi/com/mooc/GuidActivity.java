/*
 * Startup screen that reads the stored "logining" value once, opens the main screen when it is 0
 * or 1 and the login screen for any other value, then closes itself.
 */
package mooc.zhihuiyuyi.com.mooc;

import android.content.Intent;
import android.os.Bundle;

import mooc.zhihuiyuyi.com.mooc.bases.BaseActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.LoginActivity;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;

/**
 * 启动页：已登录（0 学生，1 教务）进入首页，否则进入登录页
 */
public class GuidActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int logining = (int) PrefsUtils.get(this, "logining", 3, 3);
        if (logining == 0 || logining == 1) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing here keeps this screen out of the back stack, so Back from either target does
        // not return to it.
        finish();
    }
}
