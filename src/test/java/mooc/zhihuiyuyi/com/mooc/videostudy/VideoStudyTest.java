/*
 * Robolectric tests for StudentVideoStudy, the course page reached by tapping a recommended course
 * on Home. Each test logs in as a student or a teacher, then opens course 1 (joined) or course 2
 * (not joined) from the real intent the Home grid starts. It then drives the catalogue rows, the
 * player with its seek bar and cover, and the think, information and comment tabs. The page's
 * play-time reports are read back from the CourseServer. setUp registers the section video with
 * ShadowMediaPlayer so playback runs in looper time. The controller is kept in a field so tearDown
 * can close whatever page a test left open.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import courseserver.CourseServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;
import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.videostudy.fragment.IntroductionFragment;
import mooc.zhihuiyuyi.com.mooc.videostudy.informationactivity.OfficeTestActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The course study page, opened from Home; student1 has joined course 1 (Home position 0), not course 2. */
@RunWith(RobolectricTestRunner.class)
public class VideoStudyTest {
    /**
     * Read back in tests to check the play time the page reported for a student and section.
     */
    private CourseServer server;
    /**
     * Null means there is no page to close; a test that destroys its own page sets it back to
     * null.
     */
    private ActivityController<StudentVideoStudy> controller;
    private StudentVideoStudy study;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // the section video of the seed data: 10 seconds long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("mooc.server.url")
                + "files/video/section.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** Closes the study page, which stops its progress reports (they would go on into the next test). */
    @After
    public void tearDown() {
        // Skipped when a test already destroyed its page, which avoids destroying it twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** From the start: Home, a tap on the recommended course at this position opens the study page. */
    private void open(int position) {
        open(courseTapped(position));
    }

    private static Intent courseTapped(int position) {
        // Starts Home from scratch, so each open goes through the real grid and its adapter.
        MainActivity main = TestSupport.openMain();
        GridView grid = main.findViewById(R.id.MyGridView_homepage_new);
        // The grid fills asynchronously, so the tap waits until the position exists.
        TestSupport.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        // Tapping only records the started intent; the study page is built separately from that
        // intent.
        grid.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    private void open(Intent course) {
        // setup runs the whole start of the page's lifecycle up to resumed, so its requests begin
        // here.
        controller = Robolectric.buildActivity(StudentVideoStudy.class, course).setup();
        study = controller.get();
    }

    /**
     * Robolectric does not lay out these views by itself, so they have no child rows; measuring
     * and placing them at a fixed 480 by 2000 makes the rows exist and be findable by position.
     */
    private static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        return view;
    }

    private String text(int id) {
        // Searching from the decor view also finds the views inside the page's fragments.
        return TestSupport.text(study.getWindow().getDecorView(), id);
    }

    private static void waitToast(String text) {
        // showedToast matches any toast shown since the last reset, not only the latest one.
        TestSupport.waitUntil(() -> ShadowToast.showedToast(text));
    }

    private RecyclerView catalogue() {
        // Laid out again on every call, so rows that loaded after the last call get their holders.
        return layout((RecyclerView) study.findViewById(R.id.RecyclerVIew_Catalogu));
    }

    /** Course 1 for student1: 101 chapter, 102 done, 103 to study now, 104 chapter, 105 not yet. */
    private void tapRow(int position) {
        // The catalogue loads asynchronously; the tap waits until the row at this position exists.
        TestSupport.waitUntil(() -> catalogue().getAdapter().getItemCount() > position);
        click(catalogue().findViewHolderForAdapterPosition(position).itemView);
    }

    private int circle(int position) {
        // The first child of a row is its status circle; its background resource tells done,
        // current and closed apart.
        View circle = ((ViewGroup) catalogue().findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        return shadowOf(circle.getBackground()).getCreatedFromResId();
    }

    private SeekBar seekBar() {
        return study.findViewById(R.id.student_videostudy_seekbar);
    }

    private static void idleFor(int seconds) {
        // Advances the paused main looper's clock, so playback progress and timed reports run in
        // virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void headerAndIntroductionShowTheCourse() {
        TestSupport.loginStudent();
        open(0);
        TestSupport.waitUntil(() -> text(R.id.student_videostudy_teacher).equals("课程：Java 程序设计"));
        assertEquals("学分：3", text(R.id.student_videostudy_grade));
        assertEquals("课时：3", text(R.id.student_videostudy_classhour));
        assertEquals("性质：必修", text(R.id.student_videostudy_nature));
        TestSupport.waitUntil(() -> text(R.id.TextView_Introduction_Nature).equals("必修"));
        assertEquals("软件工程", text(R.id.TextView_Introduction_Course_Major));
        assertEquals("变量、类与对象", text(R.id.ExpandTextView_Introduction_Difficulty));
        View teacher = ((ViewGroup) study.findViewById(R.id.LinearLayout_Introduction_Participate)).getChildAt(0);
        assertEquals("王老师", TestSupport.text(teacher, R.id.Teacher_Introduction_Name));
        assertEquals("男", TestSupport.text(teacher, R.id.Teacher_Introdution_sex));
        // another page closed just as its introduction arrived: the queued showing is dropped with the views
        controller.pause().stop().destroy();
        Intent course = courseTapped(0);
        TestScheduler answers = new TestScheduler();
        // All Rx main-thread work goes to the TestScheduler, so answers arrive only when
        // triggerActions is called.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> answers);
        try {
            open(course);
            // The introduction fragment's private handler shows whether the showing has been
            // queued.
            Handler intro = handler(study.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof IntroductionFragment).findFirst().get());
            // Pending answers are released each round until message 45 sits in the handler's
            // queue, still undelivered.
            TestSupport.waitUntil(() -> {
                answers.triggerActions();
                return intro.hasMessages(45);
            });
        } finally {
            // Reset in finally, so later tests never inherit the test scheduler.
            RxAndroidPlugins.reset();
        }
        // The page is destroyed with the message still queued; idling then hands it over after the
        // views are gone, and any exception fails the test.
        controller.pause().stop().destroy();
        // Null, so tearDown does not destroy this page again.
        controller = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Handler handler(Fragment fragment) {
        try {
            // getDeclaredField looks only at the fragment's own class, not its superclasses.
            Field handler = fragment.getClass().getDeclaredField("handler");
            handler.setAccessible(true);
            return (Handler) handler.get(fragment);
        } catch (ReflectiveOperationException e) {
            // Reflection problems are rethrown as AssertionError, so they show as a plain test
            // failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void signUpOpensTheCatalogueAndARepeatTapSaysItIsDone() {
        TestSupport.loginStudent();
        open(1);
        // Course 2 is not joined yet, so the page asks for sign-up before showing the catalogue.
        waitToast("请先报名之后才能查看章节目录哦！");
        click(study, R.id.student_videostudy_button);
        TestSupport.waitUntil(() -> text(R.id.student_videostudy_button).equals("报名成功！"));
        waitToast("报名成功");
        // course 2 opens up: 201 chapter, 202 to study now, 203 not yet, which is refused ("y")
        tapRow(2);
        // Row 2 is refused; the three tabs show the not-studied text instead of content.
        assertEquals("请先完成前面章节的学习！", ShadowToast.getTextOfLatestToast());
        assertEquals("当前小节未学习过，无法查看哦！", text(R.id.TextView_Think_fragment));
        assertEquals("当前小节未学习过，无法查看哦！", text(R.id.TextView_InformationFragment_x_y));
        assertEquals("当前小节未学习过，无法查看哦！", text(R.id.mText_Display));
        // A second tap on the same button only says the student is already signed up.
        click(study, R.id.student_videostudy_button);
        assertEquals("您已经报名，无需在报名学习了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeacherCountsAsSignedUp() {
        TestSupport.loginTeacher();
        open(1);
        // The teacher gets the catalogue's three rows at once, without signing up.
        TestSupport.waitUntil(() -> catalogue().getAdapter().getItemCount() == 3);
        assertEquals("报名成功", text(R.id.student_videostudy_button));
        click(study, R.id.student_videostudy_button);
        assertEquals("您已经报名，无需在报名学习了", ShadowToast.getTextOfLatestToast());
        // every section is open to the teacher: 1.2 plays at once
        tapRow(2);
        View cover = study.findViewById(R.id.student_videostudy_cover);
        TestSupport.waitUntil(() -> cover.getVisibility() == View.GONE);
        assertTrue(seekBar().isEnabled());
    }

    @Test
    public void currentSectionResumesThroughTheSocketReportsAndFinishes() throws Exception {
        TestSupport.loginStudent();
        open(0);
        // Row 4 is closed, so tapping it leaves the current section as it was; the circles read 1
        // done, 2 current, 4 closed.
        tapRow(4);
        assertEquals(R.drawable.catalogue_circle_on, circle(1));
        assertEquals(R.drawable.catalogue_circle_light, circle(2));
        assertEquals(R.drawable.catalogue_circle_off, circle(4));
        tapRow(2);
        // resumed at the 2 s the socket had stored, seek bar locked, and the position reported every 3 s
        TestSupport.waitUntil(() -> seekBar().getProgress() == 2000);
        assertFalse(seekBar().isEnabled());
        // Two more seconds make 4 s, the next value the page reports.
        idleFor(2);
        TestSupport.waitUntil(() -> "4".equals(server.playtime("101", "103")));
        assertEquals(R.drawable.catalogue_circle_light, circle(2));
        // played to the end: CourseFinish, and the reloaded catalogue marks 103 done and 105 current
        TestSupport.expireAnswerCache();
        // Six more seconds pass the 10 s end of the video, which finishes the section.
        idleFor(6);
        // After the finish, row 2 (103) turns done and row 4 (105) becomes the current one.
        TestSupport.waitUntil(() -> circle(2) == R.drawable.catalogue_circle_on);
        assertEquals(R.drawable.catalogue_circle_light, circle(4));
    }

    @Test
    public void anotherSectionEndsTheSocketReports() throws Exception {
        TestSupport.loginStudent();
        open(0);
        tapRow(2);
        TestSupport.waitUntil(() -> seekBar().getProgress() == 2000);
        // 1.2 plays directly: 1.3's socket reports nothing under 1.2 (every 3 s)
        tapRow(1);
        TestSupport.waitUntil(() -> seekBar().isEnabled());
        // Real time, not looper time: it waits longer than one 3 s report period.
        Thread.sleep(3500);
        assertNull(server.playtime("101", "102"));
    }

    private void tap(float x, long time) {
        // One tap is a down and an up 50 ms apart, at x = 100, y = 20.
        study.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 20, 0));
        study.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 20, 0));
    }

    private void doubleTap() {
        long now = SystemClock.uptimeMillis();
        tap(100, now);
        // The second tap starts 150 ms after the first, inside Android's default 300 ms double-tap
        // timeout.
        tap(100, now + 150);
        // Idling runs what the taps posted, so the double tap takes effect before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preStudySectionPlaysDirectlyInThePagePlayer() {
        TestSupport.loginStudent();
        open(0);
        View cover = study.findViewById(R.id.student_videostudy_cover);
        // The cover hides the player until a section plays.
        assertEquals(View.VISIBLE, cover.getVisibility());
        tapRow(1);
        TestSupport.waitUntil(() -> cover.getVisibility() == View.GONE);
        assertTrue(seekBar().isEnabled());
        // The loading dialog is dismissed once the section plays.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        idleFor(3);
        // After three virtual seconds the seek bar shows at least 3000 ms.
        assertTrue(seekBar().getProgress() >= 3000);
        // rotated: the player fills the screen
        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange delivers the landscape change to the running page.
        controller.configurationChange();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT,
                study.findViewById(R.id.student_videostudy_player).getLayoutParams().height);
        assertTrue((study.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // a double tap pauses, another one plays on
        doubleTap();
        idleFor(1);
        // One second passes first so the pause has settled before progress is sampled.
        int paused = seekBar().getProgress();
        idleFor(3);
        assertEquals(paused, seekBar().getProgress());
        doubleTap();
        idleFor(2);
        // More than 1000 ms over the paused position after 2 s proves playback resumed.
        assertTrue(seekBar().getProgress() > paused + 1000);
    }

    @Test
    public void thinkTabShowsTheSectionsQuestionOrItsMessages() throws Exception {
        // Marks 103 done for student 101 before the page opens, so 105 is open to tap.
        TestSupport.get("api.php/CourseFinish?studentid=101&chaptersid=103");
        TestSupport.loginStudent();
        open(0);
        // Row 0 is a chapter, so each tab shows its chapter text.
        tapRow(0);
        assertEquals("大纲没有思考题哦！", text(R.id.TextView_Think_fragment));
        assertEquals("大纲没有资料哦", text(R.id.TextView_InformationFragment_x_y));
        assertEquals("大纲没有评论哦！", text(R.id.mText_Display));
        tapRow(1);
        TestSupport.waitUntil(() -> text(R.id.TextView_Think_fragment).equals("JDK 与 JRE 有什么区别？"));
        // 105 is now open and has no question
        tapRow(4);
        TestSupport.waitUntil(() -> text(R.id.TextView_Think_fragment).equals("当前小节没有思考题!"));
    }

    @Test
    public void commentTabListsAndSendsCommentsAndReplies() throws Exception {
        TestSupport.loginStudent();
        open(0);
        tapRow(1);
        RecyclerView list = study.findViewById(R.id.mRecyclerView_comment);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View item = layout(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("这一节讲得很清楚", TestSupport.text(item, R.id.forumcomment_content_details2));
        assertEquals("王老师:谢谢，有问题随时提", ((TextView) ((ViewGroup)
                item.findViewById(R.id.linearLayout_replayNameContent_details2)).getChildAt(0)).getText().toString());
        // a new comment: text and an emoji from the emoji pages (20 a page, seven columns)
        click(study, R.id.button_afterclassCardDetails);
        EditText edit = study.findViewById(R.id.editText_comment);
        // Inserted at the cursor, as typing would.
        edit.getText().insert(edit.getSelectionStart(), "好课");
        click(study, R.id.button_emoji_comment);
        View emoji = study.findViewById(R.id.comment_fragment_emojiLayout);
        TestSupport.waitUntil(() -> emoji.getVisibility() == View.VISIBLE);
        ViewPager pages = layout((ViewPager) emoji.findViewById(R.id.EmojiFragment_viewPager));
        GridView page = (GridView) pages.getChildAt(0);
        assertEquals(20, page.getAdapter().getCount());
        assertEquals(7, page.getNumColumns());
        // The first emoji of the first page, saved in the text as "[微笑]" (see below).
        page.performItemClick(null, 0, 0);
        click(study, R.id.button_send_comment);
        waitToast("发表评论成功，后台正在审核，稍后别忘记刷新哦！");
        // a reply to that comment
        click(layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.forumReply_details2));
        edit.getText().insert(edit.getSelectionStart(), "同意");
        click(study, R.id.button_send_comment);
        waitToast("发表回复成功，后台正在审核，稍后别忘记刷新哦！");
        // a third comment in the box the sends left with " ": an emoji, "课啊" deleted at once, "赞" typed over "好"
        click(study, R.id.button_afterclassCardDetails);
        edit.append("好课啊");
        edit.setSelection(edit.length());
        click(study, R.id.editText_comment); // hides the panel, which the emoji button shows again
        click(study, R.id.button_emoji_comment);
        TestSupport.waitUntil(() -> emoji.getVisibility() == View.VISIBLE);
        ((GridView) pages.getChildAt(0)).performItemClick(null, 0, 0);
        // The box starts with " " at index 0, so delete(2, 4) removes "课啊" and replace(1, 2) swaps
        // "好" for "赞"; with "！" the saved text reads "赞[微笑]！".
        edit.getText().delete(2, 4);
        edit.getText().replace(1, 2, "赞");
        edit.append("！");
        ShadowToast.reset(); // the first comment's toast has the same text
        click(study, R.id.button_send_comment);
        waitToast("发表评论成功，后台正在审核，稍后别忘记刷新哦！");
        // the footer loads the latest list
        TestSupport.expireAnswerCache();
        // The footer row's link reloads the comment list.
        click(layout(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView_carddetails_footer));
        // Four items now: the two new comments are listed first.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("赞[微笑]！", TestSupport.text(layout(list).findViewHolderForAdapterPosition(0).itemView,
                R.id.forumcomment_content_details2));
        assertEquals("好课[微笑]", TestSupport.text(layout(list).findViewHolderForAdapterPosition(1).itemView,
                R.id.forumcomment_content_details2));
        ViewGroup replies = list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.linearLayout_replayNameContent_details2);
        // The new reply is the second line under that comment.
        assertEquals("张小明:同意", ((TextView) replies.getChildAt(1)).getText().toString());
        // 1.3, with one comment, lists just that one after the reloaded list of 1.2
        TestSupport.get("api.php/AddComment?uid=102&cid=103&pid=0&comment=%E5%BE%88%E5%A5%BD");
        tapRow(2);
        // Tapping 1.3 replaces the list with 1.3's own comments, not 1.2's.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("很好", TestSupport.text(layout(list).findViewHolderForAdapterPosition(0).itemView,
                R.id.forumcomment_content_details2));
    }

    @Test
    public void emptyCommentsAreRefused() {
        TestSupport.loginStudent();
        open(0);
        tapRow(1);
        RecyclerView list = study.findViewById(R.id.mRecyclerView_comment);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.forumReply_details2));
        // An empty reply is refused locally with a toast, as the latest toast shows right after
        // the tap.
        click(study, R.id.button_send_comment);
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        click(study, R.id.button_afterclassCardDetails);
        // An empty comment, in contrast, is sent and its failure toast comes later.
        click(study, R.id.button_send_comment);
        waitToast("发表的评论飞走了，稍后再发一遍吧！");
    }

    @Test
    public void informationTabOpensTheDocumentInThePdfViewer() throws Exception {
        TestSupport.get("api.php/CourseFinish?studentid=101&chaptersid=103");
        TestSupport.loginStudent();
        open(0);
        tapRow(1);
        TestSupport.waitUntil(() -> text(R.id.TextView_InformationFragment_document).equals("《Java 核心技术》第 1 章"));
        assertEquals("点击查看详细资料", text(R.id.TextView_InformationFragment_relevant));
        click(study, R.id.TextView_InformationFragment_relevant);
        // The intent of the document viewer that the tap started.
        Intent document = shadowOf(study).getNextStartedActivity();
        OfficeTestActivity office = Robolectric.buildActivity(OfficeTestActivity.class, document).setup().get();
        assertEquals("资料详情", TestSupport.text(office.getWindow().getDecorView(), R.id.title_toolbar));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The loading dialog closes once the document has loaded.
        TestSupport.waitUntil(() -> !dialog.isShowing());
        // a document the server does not have: the dialog closes with the failure toast
        String documents = System.getProperty("mooc.documents.url");
        // Changed before the viewer is built, so the next viewer downloads from a path the server
        // does not have.
        System.setProperty("mooc.documents.url", documents + "missing/");
        try {
            Robolectric.buildActivity(OfficeTestActivity.class, document).setup();
            ProgressDialog failing = (ProgressDialog) ShadowDialog.getLatestDialog();
            waitToast("解析资料失败，请稍后重试");
            assertFalse(failing.isShowing());
            // a file that is no PDF: the dialog closes too
            System.setProperty("mooc.documents.url", documents + "files/video/section.mp4?");
            // The file served is the video, which is no PDF.
            Robolectric.buildActivity(OfficeTestActivity.class, document).setup();
            ProgressDialog notPdf = (ProgressDialog) ShadowDialog.getLatestDialog();
            TestSupport.waitUntil(() -> !notPdf.isShowing());
        } finally {
            // Restored in finally, so later viewers and tests use the real document address.
            System.setProperty("mooc.documents.url", documents);
        }
        // 2.1 (open now that 1.2 is done) has no materials: a tap opens nothing
        tapRow(4);
        TestSupport.waitUntil(() -> text(R.id.TextView_InformationFragment_relevant).equals("该小节暂时没有参考资料"));
        // Drains every queued start, so the assertNull below sees only what the tap would start.
        while (shadowOf(study).getNextStartedActivity() != null) {
            // drops the base screen's permission request
        }
        click(study, R.id.TextView_InformationFragment_relevant);
        assertNull(shadowOf(study).getNextStartedActivity());
        // turned while the document downloads: the page's dialog goes with it, the new page's closes when loaded
        List<Runnable> downloads = new ArrayList<>();
        // Downloads are collected here instead of run, so they are still pending when the screen
        // turns.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        ActivityController<OfficeTestActivity> turning = Robolectric.buildActivity(OfficeTestActivity.class, document).setup();
        ProgressDialog before = (ProgressDialog) ShadowDialog.getLatestDialog();
        RuntimeEnvironment.setQualifiers("+land");
        turning.configurationChange();
        // Back to the normal executor, so later tasks are not held.
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertFalse(before.isShowing());
        ProgressDialog after = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The held downloads run on their own threads only after the turn, and the new page's
        // dialog must close when they end.
        downloads.forEach(download -> new Thread(download).start());
        TestSupport.waitUntil(() -> !after.isShowing());
    }

    @Test
    public void pauseAndNetworkChangeStopAndReplayTheVideo() {
        TestSupport.loginStudent();
        open(0);
        tapRow(1);
        View cover = study.findViewById(R.id.student_videostudy_cover);
        TestSupport.waitUntil(() -> cover.getVisibility() == View.GONE);
        // the network switches while it plays: it plays on
        idleFor(3);
        // A connectivity broadcast while connected must not stop playback.
        study.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idleFor(1);
        assertTrue(seekBar().getProgress() >= 3000);
        // paused with the network up: the video holds
        controller.pause();
        idleFor(1);
        int paused = seekBar().getProgress();
        idleFor(3);
        assertEquals(paused, seekBar().getProgress());
        controller.resume();
        // paused without network: stopped
        ConnectivityManager connectivity = (ConnectivityManager) study.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network reads as no connection when the page pauses.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause();
        // The cover coming back shows the video was stopped.
        assertEquals(View.VISIBLE, cover.getVisibility());
        controller.resume();
        // the network is back: played again
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, the broadcast makes the page play the section again.
        study.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        TestSupport.waitUntil(() -> cover.getVisibility() == View.GONE);
    }
}
