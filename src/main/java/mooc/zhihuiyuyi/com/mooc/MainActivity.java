/*
 * Main screen with a bottom radio group, where each check puts a new fragment into main_content.
 * The "mine" tab picks the teacher or student page from the stored "logining" value. A receiver
 * registered in onCreate and removed in onDestroy closes the screen on the logout broadcast.
 */
package mooc.zhihuiyuyi.com.mooc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import mooc.zhihuiyuyi.com.mooc.bases.BaseActivity;
import mooc.zhihuiyuyi.com.mooc.classchat.ClassChatFragment;
import mooc.zhihuiyuyi.com.mooc.experiment.ExperimentFragment;
import mooc.zhihuiyuyi.com.mooc.homepage.HomePageFragment;
import mooc.zhihuiyuyi.com.mooc.mine.MineStudentFragment;
import mooc.zhihuiyuyi.com.mooc.mine.MineTeacherFragment;
import mooc.zhihuiyuyi.com.mooc.testlibrary.TestLibraryFragment;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;

/**
 * 首页：底部五个标签（首页、下课聊、实验、题库、我的）
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /** Logging out (TeacherSettingActivity) broadcasts "com.yuyi.mooc": the main screen closes with it. */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup radioGroup = findViewById(R.id.main_radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        // On a fresh start, checking home fires onCheckedChanged and shows the home page. After
        // recreation the fragment manager restores the fragment that was shown, so it is not
        // replaced here.
        if (savedInstanceState == null) {
            radioGroup.check(R.id.main_radio_home);
        }
        // This registration pairs with the unregister in onDestroy, and unregistering a receiver
        // that was never registered throws, so the two must stay together.
        registerReceiver(logoutReceiver, new IntentFilter("com.yuyi.mooc"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment;
        if (checkedId == R.id.main_radio_chat) {
            fragment = new ClassChatFragment();
        } else if (checkedId == R.id.main_radio_experiment) {
            fragment = new ExperimentFragment();
        } else if (checkedId == R.id.main_radio_question) {
            fragment = new TestLibraryFragment();
        } else if (checkedId == R.id.main_radio_mine) {
            // Only the stored value 1 shows the teacher page; 0 and every other value show the
            // student page.
            fragment = (int) PrefsUtils.get(this, "logining", 3, 3) == 1
                    ? new MineTeacherFragment() : new MineStudentFragment();
        } else {
            fragment = new HomePageFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
