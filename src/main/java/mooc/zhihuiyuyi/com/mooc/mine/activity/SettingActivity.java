/*
 * A settings screen whose only behaviour here is a back arrow: onCreate inflates the layout, binds
 * the toolbar view and applies the icon font so the arrow glyph renders, and a tap on the arrow
 * finishes the activity.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;

public class SettingActivity extends BaseRxActivity {

    @BindView(R.id.back_toolbar)
    TextView backToolbar;

    private void initViews() {
        Typeface typeface= Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");
        // The font can only be set after binding, because backToolbar stays null until
        // ButterKnife.bind has run.
        backToolbar.setTypeface(typeface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.back_toolbar)
    public void onViewClicked() {
        this.finish();
    }
}
