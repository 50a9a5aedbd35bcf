/*
 * Collects written feedback and submits it with the stored user id, then reports the outcome in a
 * toast. onCreate binds the views, and initViews reads the login value and user id from
 * preferences before any click can submit. A tap on the floating button trims the text and refuses
 * blank input; otherwise it calls submitAdvice. submitAdvice shows a progress dialog, sends the
 * request through the shared schedulers, and dismisses the dialog on both success and error. The
 * back label finishes the activity.
 */
package mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.FanKuiBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class IdeaSettingActivity extends BaseRxActivity {

    @BindView(R.id.back_toolbar)
    TextView mBackToolbar;
    @BindView(R.id.title_toolbar)
    TextView mTitleToolbar;
    @BindView(R.id.EditText_Setting_Advice)
    EditText mEditTextSettingAdvice;
    /**
     * Kept from bind so onDestroy can release the bindings.
     */
    private Unbinder unbinder;
    @BindView(R.id.FAB_Advice)
    FloatingActionButton mFABAdvice;
    /**
     * Holds the trimmed text of the latest submission; submitAdvice reads this field rather than
     * the edit text.
     */
    private String adviceContent;
    private int loginType;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_setting);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null, so no code may use them after this point.
        unbinder.unbind();
    }


    private void initViews() {
        // The value read here is passed as the last argument of the user_id lookup on the next
        // line, so this read must come first.
        loginType = (int) PrefsUtils.get(this, "logining", 3,3);
        userId = (String) PrefsUtils.get(this, "user_id", "",loginType);
        Logger.debug("ideaSetting", "得到的id 是；" + userId+"usr_login :"+loginType);
        // The back label's glyph comes from this asset font; createFromAsset throws if the asset
        // is missing.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        mBackToolbar.setTypeface(iconfont);
        mTitleToolbar.setText("意见反馈");
    }

    @OnClick({R.id.FAB_Advice, R.id.back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.FAB_Advice:
                // Whitespace-only input trims to "" and is rejected with a toast and no request,
                // while "  hi " would be sent as "hi".
                if ("".equals(mEditTextSettingAdvice.getText().toString().trim())) {
                    ToastUtils.showShort(this, "不能提交空白内容哦！");

                } else {
                    adviceContent = mEditTextSettingAdvice.getText().toString().trim();
                    submitAdvice();
                }
                break;
            //返回按钮
            case R.id.back_toolbar:
                finish();
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void submitAdvice() {
        // A new dialog is created for each submission and captured by both consumers, so either
        // path can dismiss it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("请稍等");
        dialog.show();
        // The subscription is handed to the base class through addRxDestroy, and the composed
        // schedulers decide where the request and the callbacks run.
        addRxDestroy(RetrofitClient.getInstance(this)
                .getApiService()
                .submitFeedback(userId, adviceContent)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<FanKuiBean>() {
                    @Override
                    public void accept(FanKuiBean fanKuiBean) throws Exception {
                        // A state of 0 gets a generic failure toast; any other state shows the
                        // server's message as is.
                        if (fanKuiBean.getState() == 0) {
                            ToastUtils.showShort(IdeaSettingActivity.this, "反馈出问题了，稍后重试!");
                        } else {
                            ToastUtils.showShort(IdeaSettingActivity.this, fanKuiBean.getMessage());
                        }
                        dialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any error, such as a network failure, gives the same generic toast, and
                        // the dialog is still dismissed.
                        ToastUtils.showShort(IdeaSettingActivity.this, "发生了未知的错误");
                        dialog.dismiss();
                    }
                }));
    }



}
