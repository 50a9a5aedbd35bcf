/*
 * Robolectric tests of the mine area's class chat (MyTalkActivity, with post and reminder tabs)
 * and the teacher's student list (TeacherMyStudentActivity). The default server is started before
 * each test, and each test logs in the role it needs. The first test sends two replies as a
 * student, then logs in as the teacher in the same test and reads them back. It relies on the
 * server keeping what was posted earlier in the test.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.click;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.row;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.texts;
import static mooc.zhihuiyuyi.com.mooc.mine.MineScreens.open;
import static mooc.zhihuiyuyi.com.mooc.mine.MineScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.classchat.Screens;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.MyTalkActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherMyStudentActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 and 9: my class chat (posts and reminders with a reply) and the teacher's students. */
@RunWith(RobolectricTestRunner.class)
public class MineChatTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * The student and teacher mine layouts use different row ids for the chat page, so the caller
     * passes the one to click.
     */
    private static MyTalkActivity openMyTalk(int row) {
        return open(MineScreens.openMineTab(), row, MyTalkActivity.class);
    }

    @Test
    public void myPostsOpenTheirDetailsAndAReminderGetsAReplyWithAnEmoji() {
        TestSupport.loginStudent();
        MyTalkActivity talk = openMyTalk(R.id.mine_layout_afterClass);
        TabLayout tabs = (TabLayout) talk.findViewById(R.id.mTabLayout_MineClassChat);
        assertEquals("我的帖子", tabs.getTabAt(0).getText());
        assertEquals("我的提醒", tabs.getTabAt(1).getText());
        // texts yields a view's texts, each followed by "|", as the expected strings show; the
        // posts tab's first row is the student's own post.
        View post = row((RecyclerView) talk.findViewById(R.id.mRecyclerView_myCrad), 0);
        assertTrue(texts(post).startsWith("Java 环境变量怎么配置|安装 JDK 后命令行找不到 javac|课程答疑|"));
        post.performClick();
        // A tapped post starts CardDetailsActivity with the post's id as the "aid" extra.
        Intent details = shadowOf(talk).getNextStartedActivity();
        assertEquals(CardDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("aid"));

        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, ((ViewPager) talk.findViewById(R.id.mViewPager_MineClassChat)).getCurrentItem());
        // Row 1 of the reminders is the teacher's answer; its reply button opens the reply bar
        // below.
        View fromTeacher = row((RecyclerView) talk.findViewById(R.id.mRecyclerView_noti), 1);
        assertTrue(texts(fromTeacher).startsWith("王老师|2024-09-06 10:00|在系统变量里添加 JAVA_HOME 并加入 PATH|Java 环境变量怎么配置|"));
        fromTeacher.findViewById(R.id.reply_mynoti).performClick();
        assertEquals(View.VISIBLE, talk.findViewById(R.id.mLinearLayout_mynoti).getVisibility());
        EditText box = (EditText) talk.findViewById(R.id.editText_mynoti);
        box.getText().insert(0, "谢谢");
        // The cursor is put after "谢谢" (index 2), so the emoji picked next lands at the end,
        // giving "谢谢[微笑]" as the teacher later sees it.
        box.setSelection(2);
        click(talk, R.id.button_emoji_mynoti);
        TestSupport.waitUntil(() -> talk.findViewById(R.id.mynoti_emojiLayout).getVisibility() == View.VISIBLE);
        settle();
        // The emoji grid is found by a search inside its panel, the first visible GridView there.
        GridView emoji = Screens.find(talk.findViewById(R.id.mynoti_emojiLayout), GridView.class, null);
        // Position 0 is the first emoji, the one that shows up as "[微笑]" in the sent replies.
        emoji.performItemClick(emoji, 0, 0);
        click(talk, R.id.button_send_mynoti);
        TestSupport.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send hides the reply bar again.
        assertEquals(View.GONE, talk.findViewById(R.id.mLinearLayout_mynoti).getVisibility());
        // a second reply in the box the send left with " ": an emoji, "好啊" deleted at once, "大家" typed over "你们"
        row((RecyclerView) talk.findViewById(R.id.mRecyclerView_noti), 1).findViewById(R.id.reply_mynoti).performClick();
        // With the leading space the box reads " 你们好啊" (length 5), so the cursor and the emoji go
        // at index 5; delete(3, 5) then removes "好啊" and replace(1, 3) swaps "你们".
        box.append("你们好啊");
        box.setSelection(box.length());
        click(talk, R.id.editText_mynoti); // hides the panel, which the emoji button shows again
        click(talk, R.id.button_emoji_mynoti);
        TestSupport.waitUntil(() -> talk.findViewById(R.id.mynoti_emojiLayout).getVisibility() == View.VISIBLE);
        emoji.performItemClick(emoji, 0, 0);
        box.getText().delete(3, 5);
        box.getText().replace(1, 3, "大家");
        box.append("！");
        // Clearing the toasts keeps the first reply's "回复成功" from satisfying the next wait at
        // once.
        ShadowToast.reset();
        click(talk, R.id.button_send_mynoti);
        TestSupport.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        // Logging in as the teacher in the same test lets the replies just sent be read from the
        // other side.
        TestSupport.loginTeacher();
        MyTalkActivity teacher = openMyTalk(R.id.RelativeLayout_Teacher_setting_After_Class);
        ((TabLayout) teacher.findViewById(R.id.mTabLayout_MineClassChat)).getTabAt(1).select();
        // The rows run from the second reply (row 0) to the first (row 1) to a reply already on
        // the server (row 2).
        View reply = row((RecyclerView) teacher.findViewById(R.id.mRecyclerView_noti), 1);
        assertTrue(texts(reply).startsWith("张小明|"));
        assertTrue(texts(reply).contains("|谢谢[微笑]|Java 环境变量怎么配置|课程答疑|"));
        assertTrue(texts(row((RecyclerView) teacher.findViewById(R.id.mRecyclerView_noti), 0))
                .contains("|大家[微笑]！|Java 环境变量怎么配置|课程答疑|"));
        assertTrue(texts(row((RecyclerView) teacher.findViewById(R.id.mRecyclerView_noti), 2))
                .contains("|谢谢老师，已经解决|Java 环境变量怎么配置|课程答疑|"));
    }

    @Test
    public void teacherStudentsFollowTheCourseAndClassChoice() {
        TestSupport.loginTeacher();
        MainActivity main = MineScreens.openMineTab();
        TeacherMyStudentActivity students = open(main, R.id.RelativeLayout_Teacher_setting_Student,
                TeacherMyStudentActivity.class);
        Spinner courses = (Spinner) students.findViewById(R.id.mine_teacher_mystudent_spinner1);
        Spinner classes = (Spinner) students.findViewById(R.id.mine_teacher_mystudent_spinner2);
        RecyclerView list = (RecyclerView) students.findViewById(R.id.mine_teacher_mystudent_recyclerview);
        // The list opens on the first course and its first class; each row reads name, number and
        // score.
        assertEquals("张小明|101|83|", texts(row(list, 0)));
        assertEquals(4, courses.getCount());
        assertEquals("软件 1 班", classes.getSelectedItem());
        assertEquals(2, classes.getCount());

        // Choosing the second class reloads the list; settle runs inside each poll, so pending
        // work gets a chance to finish between checks.
        classes.setSelection(1);
        TestSupport.waitUntil(() -> {
            settle();
            return texts(list).startsWith("李小红|102|");
        });
        // The second course, "数据结构", has a single class with no students, so the empty layout
        // shows and the list is hidden.
        courses.setSelection(1);
        TestSupport.waitUntil(() -> {
            settle();
            return students.findViewById(R.id.mine_teacher_mystudent_emptylayout).getVisibility() == View.VISIBLE;
        });
        assertEquals("数据结构", courses.getSelectedItem());
        assertEquals(1, classes.getCount());
        assertEquals(View.GONE, list.getVisibility());
        courses.setSelection(0); // back to the first course, the class spinner already on its first entry
        TestSupport.waitUntil(() -> {
            settle();
            return list.getVisibility() == View.VISIBLE && texts(list).startsWith("张小明|101|");
        });
        // After the reloads no loading dialog is still on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
