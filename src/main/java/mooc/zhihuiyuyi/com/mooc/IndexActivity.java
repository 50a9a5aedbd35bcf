/*
 * Entry screen that opens the error screen when started with the boolean extra "crash" set, and
 * the startup screen otherwise, then closes itself.
 */
package mooc.zhihuiyuyi.com.mooc;

import android.content.Intent;
import android.os.Bundle;

import mooc.zhihuiyuyi.com.mooc.bases.BaseActivity;
import mooc.zhihuiyuyi.com.mooc.errorcrash.ErrorActivity;

/**
 * 崩溃后重启的入口：crash 为 true 时提示错误，否则进入启动页
 */
public class IndexActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("crash", false)) {
            startActivity(new Intent(this, ErrorActivity.class));
        } else {
            startActivity(new Intent(this, GuidActivity.class));
        }
        // Closing here keeps Back from returning to this forwarding screen.
        finish();
    }
}
