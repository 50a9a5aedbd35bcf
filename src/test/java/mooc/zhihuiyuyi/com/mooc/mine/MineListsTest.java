/*
 * Robolectric tests of the mine area's list screens: the student level page, the student's course
 * list, the teacher's course grid and the score list. They include the error, offline, empty and
 * logged-out states and reloads through each page's retry button. The default server is started
 * before each test, and each test picks its own login. Screens are reached by clicking rows on the
 * mine tab through MineScreens.open, or are started directly.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.row;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.texts;
import static mooc.zhihuiyuyi.com.mooc.mine.MineScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.classchat.Screens;
import mooc.zhihuiyuyi.com.mooc.mine.activity.CourseActivity;
import mooc.zhihuiyuyi.com.mooc.mine.activity.ScoreActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.StudentLevelActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherCourseActivity;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 5, 6 and 7: level page, my courses, teacher courses, my scores and my exam papers. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    @Test
    public void levelPageFillsLevelTasksAndTable() {
        TestSupport.loginStudent();
        MainActivity main = MineScreens.openMineTab();
        StudentLevelActivity level = open(main, R.id.TextView_Mine_Student_Gradle, StudentLevelActivity.class);
        View page = level.findViewById(R.id.LoadingLayout_level);
        // The page fills asynchronously, so the wait is for the last table row ("LV10") before the
        // whole text is compared.
        TestSupport.waitUntil(() -> texts(page).contains("LV10"));
        // The text reads the current level (3, LV3), the tasks and their states (only login done),
        // then one row per level: name, starting experience and the gap to the next level, e.g.
        // LV4 starts at 400 and LV5 at 700, giving 300, with 0 for the last level.
        assertEquals("3|LV3|登录|已完成|学完小节|正在进行|完成测验|正在进行|发表帖子|正在进行|发表评论|正在进行|报名课程|正在进行|"
                + "LV1|0|100|LV2|100|100|LV3|200|200|LV4|400|300|LV5|700|400|LV6|1100|500|LV7|1600|600|LV8|2200|700|"
                + "LV9|2900|800|LV10|3700|0|", texts(page));
        ProgressBar mine = (ProgressBar) level.findViewById(R.id.ProgressBar_Level_my);
        ProgressBar login = (ProgressBar) level.findViewById(R.id.ProgressBar_Level_exp_first);
        // 400 matches the LV4 threshold in the table, the level after the user's LV3.
        assertEquals(400, mine.getMax());
        // The login task is the only finished one, so its bar alone shows progress.
        assertEquals(1, login.getProgress());
    }

    @Test
    public void myCoursesListOpensTheCourseAndShowsEmptyAndErrorStatesWithReload() {
        // With this preference set and no student logged in, the screen's first load ends on its
        // error page with a retry prompt.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "logining", 3, 3);
        CourseActivity courses = Robolectric.setupActivity(CourseActivity.class);
        View error = MineScreens.shownPage(courses.findViewById(R.id.Loading_Course_Student));
        assertTrue(texts(error).contains("点我重试哦"));

        TestSupport.loginStudent();
        // Pressing retry after logging in reloads the list from the server.
        Screens.find(error, Button.class, null).performClick();
        RecyclerView list = list(courses, R.id.RecyclerView_Course_Student);
        assertEquals("Java 程序设计|王老师|2024-09-01|2025-01-15|", texts(row(list, 0)));
        assertTrue(texts(row(list, 1)).startsWith("高等数学|"));
        row(list, 1).performClick();
        Intent study = shadowOf(courses).getNextStartedActivity();
        assertEquals(StudentVideoStudy.class.getName(), study.getComponent().getClassName());
        // The tapped row's course id travels as the "course_id" extra.
        assertEquals("3", study.getStringExtra("course_id"));

        // Switching the stored user id to "9", a user with no courses on the server, makes a new
        // CourseActivity show its empty layout and hide the list.
        PrefsUtils.put(courses, "user_id", "9", 0);
        CourseActivity none = Robolectric.setupActivity(CourseActivity.class);
        TestSupport.waitUntil(() -> none.findViewById(R.id.LinearLayout_Student_Course).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.RecyclerView_Course_Student).getVisibility());
    }

    @Test
    public void teacherCoursesGridOpensTheCourseAndReloadsAfterNoNetwork() {
        TestSupport.loginTeacher();
        MainActivity main = MineScreens.openMineTab();
        // A null active network makes the grid page show its offline state without calling the
        // server.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TeacherCourseActivity courses = open(main, R.id.Relativelayout_Teacher_Setting_Course, TeacherCourseActivity.class);
        View offline = MineScreens.shownPage(courses.findViewById(R.id.LoadingLayout_mine_teacher_course));
        assertTrue(texts(offline).contains("无网络连接"));

        // Restoring a connected Wi-Fi network before pressing retry lets the reload reach the
        // server.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Screens.find(offline, Button.class, null).performClick();
        RecyclerView grid = list(courses, R.id.RecyclerView_Course_Teacher);
        View first = row(grid, 0);
        // Two columns per row, so row 3 is the second row's right-hand cell; it opens course 4.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(texts(first).startsWith("Java 程序设计|王老师|课件 |"));
        row(grid, 3).performClick();
        Intent study = shadowOf(courses).getNextStartedActivity();
        assertEquals(StudentVideoStudy.class.getName(), study.getComponent().getClassName());
        assertEquals("4", study.getStringExtra("course_id"));
    }

    @Test
    public void scoresUnfoldAndFoldAndNotLoggedInShowsNoData() {
        // This screen is opened before any login and kept, so its no-data page can be checked
        // after the logged-in screen is opened.
        ScoreActivity loggedOut = open(MineScreens.openMineTab(), R.id.mine_layout_score, ScoreActivity.class);
        TestSupport.loginStudent();
        MainActivity main = MineScreens.openMineTab();
        ScoreActivity scores = open(main, R.id.mine_layout_score, ScoreActivity.class);
        RecyclerView list = list(scores, R.id.RecyclerView_Score_my);
        View java = row(list, 0);
        assertEquals("抱歉，暂无数据|", texts(MineScreens.shownPage(loggedOut.findViewById(R.id.mLoadingLayout_mine_score))));
        // Each score row starts folded, with its detail block hidden.
        assertEquals(View.GONE, java.findViewById(R.id.RelativeLayout_Score).getVisibility());
        java.findViewById(R.id.ImageView_Score_Right).performClick();
        // Unfolding shows the total (83) and the three partial scores.
        assertEquals("Java 程序设计|83|测验成绩|70|平时成绩|85|考试成绩|90|", texts(java));
        // Bound again, as a scrolled list rebinds its rows: the row folds and unfolds again from its show button.
        list.getAdapter().notifyDataSetChanged();
        java = row(list, 0);
        assertEquals(View.GONE, java.findViewById(R.id.RelativeLayout_Score).getVisibility());
        // After rebinding, the row is folded again and its show button is back.
        assertEquals(View.VISIBLE, java.findViewById(R.id.ImageView_Score_Right).getVisibility());
        java.findViewById(R.id.ImageView_Score_Right).performClick();
        assertEquals(View.VISIBLE, java.findViewById(R.id.RelativeLayout_Score).getVisibility());
        // The top button folds the row again.
        java.findViewById(R.id.ImageView_Score_Top).performClick();
        assertEquals(View.GONE, java.findViewById(R.id.RelativeLayout_Score).getVisibility());
    }
}
