/*
 * Walks the teacher's settings screens from the "我的" page: clearing the cache, the message
 * switches, the feedback form and logging out. Cache clearing and logging out both wait for a
 * confirmation dialog, which confirm() answers, and both finish only after a delay, which
 * waitSeconds covers by idling the main looper and advancing its clock. The settings screen opened
 * first stays alive and serves as the starting point for the message and feedback screens, and is
 * finally used to log out. The server kept from setUp is read only to check the submitted
 * feedback.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.click;
import static mooc.zhihuiyuyi.com.mooc.mine.MineScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import courseserver.CourseServer;
import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.mine.activity.LoginActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherSettingActivity;
import mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity.IdeaSettingActivity;
import mooc.zhihuiyuyi.com.mooc.mine.thirdflooractivity.MessageSettingActivity;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the settings pages. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    /**
     * Read at the end of the feedback step to see the last feedback text the server received.
     */
    private CourseServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void waitSeconds(int seconds) {
        // Runs pending work first, then advances the clock, so delayed steps posted after the
        // click also run within the wait.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void settingsClearTheCacheSetMessagesTakeFeedbackAndLogOut() throws IOException {
        TestSupport.loginTeacher();
        MainActivity main = MineScreens.openMineTab();
        // Writes 3 KiB into the cache directory so the computed cache size cannot be "0.0k" and
        // clearing has a file to delete.
        try (FileOutputStream junk = new FileOutputStream(new File(main.getCacheDir(), "junk.bin"))) {
            junk.write(new byte[3 * 1024]);
        }
        TeacherSettingActivity settings = open(main, R.id.RelativeLayout_Teacher_setting_Setting, TeacherSettingActivity.class);
        TextView cache = (TextView) settings.findViewById(R.id.Textview_Mine_Teacher_Setting_3);
        // The size is computed after the screen opens, so the test waits for the label to leave
        // "0.0k" before reading it.
        TestSupport.waitUntil(() -> !"0.0k".equals(cache.getText().toString()));
        // Kept to check the toast, which reports the amount cleared in the same text as the label
        // showed.
        String size = cache.getText().toString();
        click(settings, R.id.RelativeLayout_Teacher_setting_Clear);
        confirm();
        waitSeconds(2);
        assertEquals("0.0k", cache.getText().toString());
        assertEquals("已经清除" + size + "垃圾！", ShadowToast.getTextOfLatestToast());
        // The clear must delete the file itself, not only reset the label.
        assertFalse(new File(main.getCacheDir(), "junk.bin").exists());
        TeacherSettingActivity turned = open(main, R.id.RelativeLayout_Teacher_setting_Setting, TeacherSettingActivity.class);
        click(turned, R.id.RelativeLayout_Teacher_setting_Clear);
        confirm();
        // Recreating the screen while the clear waits checks that the delayed step does not fail
        // against a recreated activity; the test passes as long as nothing throws.
        turned.recreate(); // e.g. turned during the wait
        waitSeconds(2);

        // Opened from the first settings screen, which stays alive after the second one was
        // recreated.
        MessageSettingActivity messages = open(settings, R.id.RelativeLayout_Teacher_Setting_Message,
                MessageSettingActivity.class);
        int[] switches = {R.id.SwitchCompat_teacher_setting_1, R.id.SwitchCompat_teacher_setting_2,
                R.id.SwitchCompat_teacher_setting_3, R.id.SwitchCompat_teacher_setting_4, R.id.SwitchCompat_teacher_setting_5};
        // Steps through i = 0, 2 and 4, turning on switches 1, 3 and 5 and leaving 2 and 4 off.
        for (int i = 0; i < 5; i += 2) {
            messages.findViewById(switches[i]).performClick();
        }
        // Each switch is stored in PrefsUtils store 4 as soon as it is clicked; two of the stored
        // keys are read back here.
        assertEquals(true, PrefsUtils.get(messages, "course_info", false, 4));
        assertEquals(false, PrefsUtils.get(messages, "theme_return", false, 4));
        MessageSettingActivity again = Robolectric.setupActivity(MessageSettingActivity.class);
        for (int i = 0; i < 5; i++) {
            // A new instance must restore every switch from the store: odd-numbered switches (even
            // i) checked, the others not.
            assertEquals("switch " + (i + 1), i % 2 == 0, ((SwitchCompat) again.findViewById(switches[i])).isChecked());
        }

        IdeaSettingActivity idea = open(settings, R.id.RelativeLayout_Teacher_Setting_Idea, IdeaSettingActivity.class);
        ((EditText) idea.findViewById(R.id.EditText_Setting_Advice)).setText("  ");
        click(idea, R.id.FAB_Advice);
        assertEquals("不能提交空白内容哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) idea.findViewById(R.id.EditText_Setting_Advice)).setText(" 希望增加夜间模式 ");
        click(idea, R.id.FAB_Advice);
        TestSupport.waitUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The padded text arrives at the server trimmed, as the last entry of its feedback list.
        assertEquals("希望增加夜间模式", server.feedbacks().get(server.feedbacks().size() - 1));

        settings.findViewById(R.id.button_mine_log_out).performClick();
        confirm();
        waitSeconds(3);
        // Logging out returns "logining" to 3, the same value it has before any login.
        assertEquals(3, PrefsUtils.get(settings, "logining", 3, 3));
        assertTrue(main.isFinishing());
        // Both the main screen and the settings screen close, and login is the next screen
        // started, so no screen of the old session stays open.
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
