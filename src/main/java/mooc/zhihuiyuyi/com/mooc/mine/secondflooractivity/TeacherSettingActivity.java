/*
 * Settings screen for teachers. It shows the current cache size, opens the message and feedback
 * settings, and asks for confirmation before clearing the cache or logging out. Both confirmed
 * actions show a non-cancelable progress dialog and post a delayed message to handler: 55 after
 * two seconds clears the cache, and 46 after three seconds opens the login screen. onDestroy drops
 * any message still pending. cacheSize is shared by the size loader, the confirmation text and the
 * toast shown after clearing.
 */
package mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.LoginActivity;
import mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity.IdeaSettingActivity;
import mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity.MessageSettingActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.CacheUtils;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 * @描述：【老师用】 设置界面
 */
public class TeacherSettingActivity extends BaseRxActivity {

  @BindView(R.id.back_toolbar)
  TextView mBackToolbar;
  @BindView(R.id.title_toolbar)
  TextView mTitleToolbar;
  @BindView(R.id.Textview_Mine_Teacher_Setting_1)
  TextView mTextviewMineTeacherSetting1;
  @BindView(R.id.RelativeLayout_Teacher_Setting_Message)
  RelativeLayout mRelativeLayoutTeacherSettingMessage;
  @BindView(R.id.Textview_Mine_Teacher_Setting_2)
  TextView mTextviewMineTeacherSetting2;
  @BindView(R.id.RelativeLayout_Teacher_Setting_Idea)
  RelativeLayout mRelativeLayoutTeacherSettingIdea;
  @BindView(R.id.Textview_Mine_Teacher_Setting_3)
  TextView mTextviewMineTeacherSetting3;
  @BindView(R.id.RelativeLayout_Teacher_setting_Clear)
  RelativeLayout mRelativeLayoutTeacherSettingClear;
  @BindView(R.id.RelativeLayout_Teacher_setting_AboutProduct)
  RelativeLayout mRelativeLayoutTeacherSettingAboutProduct;
  /**
   * Null until loadCacheSize delivers a value, and set to "0.0k" after a clear; it is shown in the
   * confirmation text and in the toast.
   */
  private String cacheSize;
  private Unbinder unbinder;
  private ProgressDialog logoutDialog;
  private ProgressDialog clearCacheDialog;

  private void applyIconFont() {
    Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
    mBackToolbar.setTypeface(iconfont);
    mTextviewMineTeacherSetting1.setTypeface(iconfont);
    mTextviewMineTeacherSetting2.setTypeface(iconfont);
  }

  private void showClearCacheDialog() {
    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(TeacherSettingActivity.this);
    builder.setMessage("是否确定删除缓存" + cacheSize);
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        clearCacheDialog = new ProgressDialog(TeacherSettingActivity.this);
        clearCacheDialog.setMessage("请稍等，正在努力清理中");
        clearCacheDialog.setCancelable(false);
        clearCacheDialog.show();
        // The cache is not cleared here. Message 55, handled two seconds later if this screen
        // still exists, clears it and closes this dialog.
        handler.sendEmptyMessageDelayed(55, 2000);
      }
    });
    builder.setNegativeButton("取消", null);
    builder.setCancelable(false);
    builder.create().show();
  }

  private void loadCacheSize() {
    try {
      // Observable.just takes an already computed value, so getTotalCacheSize runs right here on
      // the calling thread. Only the delivery of the result goes through the schedulers, and
      // exceptions from the size calculation land in the catch block below.
      addRxDestroy(Observable.just(CacheUtils.getTotalCacheSize(this))
              .compose(RxSchedulers.applySchedulers())
              .subscribe(new Consumer<String>() {
                @Override
                public void accept(String size) throws Exception {
                  cacheSize = size;
                  mTextviewMineTeacherSetting3.setText(cacheSize);
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
              }));
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 弹出提示框，确定退出登录
   */
  public void btn_log_out(View view) {
    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(TeacherSettingActivity.this);
    builder.setMessage("确定要退出登录吗？");
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        // The broadcast with this action and the stored "logining" value are written right away,
        // before the delayed move to the login screen.
        intent.setAction("com.yuyi.mooc");
        sendBroadcast(intent);
        PrefsUtils.put(TeacherSettingActivity.this, "logining", 3, 3);
        logoutDialog = new ProgressDialog(TeacherSettingActivity.this);
        logoutDialog.setMessage("请稍等，正在退出");
        logoutDialog.setCancelable(false);
        logoutDialog.show();
        // The login screen is opened only when message 46 arrives three seconds later.
        handler.sendEmptyMessageDelayed(46, 3000);
      }
    });
    builder.setCancelable(false);
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        ToastUtils.showShort(TeacherSettingActivity.this, "您取消了退出登录！");
      }
    });
    builder.show();
  }

  /**
   * Created without an explicit Looper, so it handles messages on the thread that created the
   * activity. Both branches use views and dialogs of this screen.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 46) {
        //点击确定退出登录，就跳转到登录页面，然后退出登录
        Intent intent = new Intent(TeacherSettingActivity.this, LoginActivity.class);
        startActivity(intent);
        // logoutDialog is always set before message 46 is sent, because btn_log_out is the only
        // place that sends it.
        logoutDialog.dismiss();
        finish();
      }

      if (msg.what == 55) {
        // The toast reads cacheSize before it is reset, so a size such as "2.5M" is reported as
        // cleared and only then replaced by "0.0k".
        CacheUtils.clearAllCache(TeacherSettingActivity.this);
        mTextviewMineTeacherSetting3.setText("0.0k");
        ToastUtils.showShort(TeacherSettingActivity.this, "已经清除" + cacheSize + "垃圾！");
        cacheSize = "0.0k";
        clearCacheDialog.dismiss();
      }
    }
  };

  @OnClick({R.id.back_toolbar, R.id.RelativeLayout_Teacher_Setting_Message, R.id.RelativeLayout_Teacher_Setting_Idea, R.id.RelativeLayout_Teacher_setting_Clear, R.id.Textview_Mine_Teacher_Setting_2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_toolbar:
        // Result code 555 is passed back to the caller when the back button closes this screen.
        setResult(555);
        finish();
        break;

      case R.id.RelativeLayout_Teacher_Setting_Message: //消息设置

        startActivity(new Intent(TeacherSettingActivity.this, MessageSettingActivity.class));
        break;

      case R.id.RelativeLayout_Teacher_Setting_Idea: //意见反馈
        startActivity(new Intent(TeacherSettingActivity.this, IdeaSettingActivity.class));
        break;

      case R.id.RelativeLayout_Teacher_setting_Clear: //清除缓存
        showClearCacheDialog();
        break;
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_teacher_setting);
    // The unbinder is kept so that onDestroy can release the bound views.
    unbinder = ButterKnife.bind(this);
    applyIconFont();
    loadCacheSize();
  }

  @Override
  public void onDestroy() {
    // Messages 46 and 55 use this screen's views and dialogs, so they are dropped with it.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
    // Unbinding runs after pending messages are removed, so no handler branch can reach the
    // cleared view fields.
    unbinder.unbind();
  }
}
