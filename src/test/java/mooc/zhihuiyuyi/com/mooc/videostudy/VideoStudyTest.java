package mooc.zhihuiyuyi.com.mooc.videostudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import courseserver.CourseServer;
import mooc.zhihuiyuyi.com.mooc.GuidActivity;
import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoStudyTest {
    private CourseServer server;
    private ActivityController<StudentVideoStudy> controller;
    private StudentVideoStudy study;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // the section video of the seed data: 60 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("mooc.server.url")
                + "files/video/section.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** From the start: Home, a tap on the recommended course at this position opens the study page. */
    private void open(int position) {
        GuidActivity guid = Robolectric.setupActivity(GuidActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(guid).getNextStartedActivity()).setup().get();
        GridView grid = main.findViewById(R.id.MyGridView_homepage_new);
        TestSupport.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        grid.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(StudentVideoStudy.class, intent).setup();
        study = controller.get();
    }

    private String text(int id) {
        return ((TextView) study.findViewById(id)).getText().toString();
    }

    private RecyclerView catalogue() {
        RecyclerView list = study.findViewById(R.id.RecyclerVIew_Catalogu);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Waits for the catalogue, then taps its row. Course 1 for student1: 101 chapter, 102 done, 103 current, 104 chapter, 105 locked. */
    private void tapRow(int position) {
        TestSupport.waitUntil(() -> catalogue().getAdapter().getItemCount() == 5);
        catalogue().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int circle(int position) {
        View circle = ((ViewGroup) catalogue().findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        return shadowOf(circle.getBackground()).getCreatedFromResId();
    }

    private SeekBar seekBar() {
        return study.findViewById(R.id.student_videostudy_seekbar);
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
    }

    @Test
    public void currentSectionResumesThroughTheSocketReportsAndFinishes() {
        TestSupport.loginStudent();
        open(0);
        TestSupport.waitUntil(() -> catalogue().getAdapter().getItemCount() == 5);
        assertEquals(R.drawable.catalogue_circle_on, circle(1));
        assertEquals(R.drawable.catalogue_circle_light, circle(2));
        assertEquals(R.drawable.catalogue_circle_off, circle(4));
        tapRow(2);
        // resumed at the 42 s the socket had stored, seek bar locked
        TestSupport.waitUntil(() -> seekBar().getProgress() == 42000);
        assertFalse(seekBar().isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.waitUntil(() -> "52".equals(server.playtime("1", "103")));
        // played to the end: CourseFinish, and the reloaded catalogue marks 103 done and 105 current
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestSupport.waitUntil(() -> circle(2) == R.drawable.catalogue_circle_on);
        assertEquals(R.drawable.catalogue_circle_light, circle(4));
    }
}
