/*
 * Shows five switches for message notification settings and keeps each one in step with a boolean
 * preference. onCreate binds the views, then loadSettings reads the five stored values into
 * fields, defaulting to false. setupListeners applies those values to the switches before
 * attaching the listeners. Each listener writes the new state under its own key as soon as the
 * user flips the switch. So there is no save step, and leaving through the back label needs no
 * extra work.
 */
package mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;

public class MessageSettingActivity extends BaseRxActivity {

    @BindView(R.id.back_toolbar)
    TextView mBackToolbar;
    @BindView(R.id.title_toolbar)
    TextView mTitleToolbar;
    @BindView(R.id.SwitchCompat_teacher_setting_1)
    SwitchCompat mSwitchCompatTeacherSetting1;
    @BindView(R.id.SwitchCompat_teacher_setting_2)
    SwitchCompat mSwitchCompatTeacherSetting2;
    @BindView(R.id.SwitchCompat_teacher_setting_3)
    SwitchCompat mSwitchCompatTeacherSetting3;
    @BindView(R.id.SwitchCompat_teacher_setting_4)
    SwitchCompat mSwitchCompatTeacherSetting4;
    @BindView(R.id.SwitchCompat_teacher_setting_5)
    SwitchCompat mSwitchCompatTeacherSetting5;
    /**
     * Holds the bindings made in onCreate and is released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * These loaded values are used only between loadSettings and setupListeners; they are not
     * updated when a switch changes.
     */
    private boolean teacherReturnOn;
    private boolean themeReturnOn;
    private boolean returnBeOn;
    private boolean likedOn;
    private boolean courseInfoOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        unbinder = ButterKnife.bind(this);
        // Must come before setupListeners, which reads the fields this call fills in.
        loadSettings();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the switch and toolbar fields are null.
        unbinder.unbind();
    }

    /**
     * 给每个开关设置监听
     */
    private void setupListeners() {
        // Checked states are set before any listener is attached, so these calls do not fire
        // onCheckedChanged and write the loaded values straight back to preferences.
        mSwitchCompatTeacherSetting1.setChecked(teacherReturnOn);
        mSwitchCompatTeacherSetting2.setChecked(themeReturnOn);
        mSwitchCompatTeacherSetting3.setChecked(returnBeOn);
        mSwitchCompatTeacherSetting4.setChecked(likedOn);
        mSwitchCompatTeacherSetting5.setChecked(courseInfoOn);
        //返回键
        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //老师是否回复我的问题
        mSwitchCompatTeacherSetting1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //保存开关状态，选中后开启，未选中关闭
                PrefsUtils.put(MessageSettingActivity.this, "teacher_return", isChecked, 4);
                // Reads the value back right after writing it and logs it under the debug tag.
                Logger.debug("xlj", "1选择完之后" + PrefsUtils.get(MessageSettingActivity.this, "teacher_return", false, 4));

            }
        });
        //我题目是否有新回复信息
        mSwitchCompatTeacherSetting2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //保存开关状态，选中后开启，未选中关闭
                PrefsUtils.put(MessageSettingActivity.this, "theme_return", isChecked,4);
                Logger.debug("xlj", "2选择完之后" + PrefsUtils.get(MessageSettingActivity.this, "theme_return", false,4));
            }
        });
        //我的评论/回复是否有新回复信息
        mSwitchCompatTeacherSetting3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //保存开关状态，选中后开启，未选中关闭
                PrefsUtils.put(MessageSettingActivity.this, "return_be", isChecked,4);
                Logger.debug("xlj", "3选择完之后" + PrefsUtils.get(MessageSettingActivity.this, "return_be", false,4));
            }
        });
        //我的帖子是否赞有新消息
        mSwitchCompatTeacherSetting4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //保存开关状态，选中后开启，未选中关闭
                PrefsUtils.put(MessageSettingActivity.this, "liked", isChecked,4);
                Logger.debug("xlj", "4选择完之后" + PrefsUtils.get(MessageSettingActivity.this, "liked", false,4));
            }
        });
        //课程评论是否有新回复消息
        mSwitchCompatTeacherSetting5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Same pattern as the other four switches: the key is course_info, and it is read
                // back with a default of false.
                PrefsUtils.put(MessageSettingActivity.this, "course_info", isChecked,4);
                Logger.debug("xlj", "5选择完之后" + PrefsUtils.get(MessageSettingActivity.this, "course_info", false,4));
            }
        });
    }

    /**
     * 加载保存的设置值
     */
    private void loadSettings() {
        mTitleToolbar.setText("消息设置");
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        mBackToolbar.setTypeface(iconfont);

        // Each key defaults to false, so all five switches start off until one is changed. The
        // cast to boolean needs a Boolean to be stored under the key.
        teacherReturnOn = (boolean) PrefsUtils.get(this, "teacher_return", false,4);
        themeReturnOn = (boolean) PrefsUtils.get(this, "theme_return", false,4);
        returnBeOn = (boolean) PrefsUtils.get(this, "return_be", false,4);
        likedOn = (boolean) PrefsUtils.get(this, "liked", false,4);
        courseInfoOn = (boolean) PrefsUtils.get(this, "course_info", false,4);
    }
}
