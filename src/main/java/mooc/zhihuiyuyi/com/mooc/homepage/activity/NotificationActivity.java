/*
 * Shows the notification screen by inflating its layout when the activity is created, and does
 * nothing further.
 */
package mooc.zhihuiyuyi.com.mooc.homepage.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import mooc.zhihuiyuyi.com.mooc.R;

public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}
