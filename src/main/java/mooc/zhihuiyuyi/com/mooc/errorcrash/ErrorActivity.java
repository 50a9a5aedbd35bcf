/*
 * Shows the error layout under a non-cancellable alert with two choices: exit, which just finishes
 * this activity, or restart, which opens GuidActivity and then finishes.
 */
package mooc.zhihuiyuyi.com.mooc.errorcrash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import mooc.zhihuiyuyi.com.mooc.GuidActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseActivity;

/**
 * 系统奔溃，提示页面
 */

public class ErrorActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("警告");
		builder.setMessage("由于未知原因，本应用出现问题，请点击下面重启按钮！");

		builder.setNegativeButton("取消并退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setPositiveButton("确定并重启", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A new GuidActivity is started first, so finishing this screen afterwards leaves
				// the app running from there.
				Intent intent = new Intent(ErrorActivity.this, GuidActivity.class);
				startActivity(intent);
				finish();
			}
		});
		// Back presses and outside taps cannot dismiss the dialog, so one of the two buttons must
		// be chosen.
		builder.setCancelable(false);
		builder.show();
	}
}
