/*
 * Robolectric tests of MainActivity's home and experiment tabs, with a student logged in against
 * TestSupport's mock server before each test. The first two tests read the default server's data;
 * answerHome starts an extra MockWebServer with scripted bodies, points the app at it through
 * TestSupport.serveFrom and opens a fresh MainActivity into main. The @After hook shuts down every
 * extra server. Loading is asynchronous, so checks wait with TestSupport.waitUntil before
 * asserting.
 */
package mooc.zhihuiyuyi.com.mooc.homepage;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.click;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.opened;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.search.SearchAllActivity;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;
    /**
     * Only the extra servers from answerHome are collected here; the default server is left to
     * TestSupport.
     */
    private final List<MockWebServer> others = new ArrayList<>();

    @Before
    public void setUp() {
        // The server must be set up before the login, and both before any openMain call.
        TestSupport.server();
        TestSupport.loginStudent();
    }

    @After
    public void backToTheServer() throws Exception {
        for (MockWebServer other : others) {
            other.shutdown();
        }
    }

    private void openMain() {
        main = TestSupport.openMain();
    }

    @Test
    public void homeShowsSlidesRecommendedAndMajorCoursesWhoseTapsOpenTheCourse() {
        openMain();
        ViewPager slider = main.findViewById(R.id.Viewpager_ListView_homepage);
        GridView recommend = main.findViewById(R.id.MyGridView_homepage_new);
        ListView majors = main.findViewById(R.id.ListView_homepage_Fragment);
        // The counts come from the default server's data: 2 slides, 2 recommended courses and 3
        // majors, so reading child 1 before this wait could fail.
        TestSupport.waitUntil(() -> slider.getAdapter().getCount() == 2 && recommend.getChildCount() == 2
                && majors.getChildCount() == 3);
        assertEquals("数据结构", text(recommend.getChildAt(1), R.id.TextView_MyGridView_homepage_1));
        // the server's placeholder pictures: slides orange, covers green
        assertEquals(0xffe08a1e, TestSupport.pictureColour((ImageView) slider.getChildAt(0)));
        assertEquals(0xff2e9d5b, TestSupport.pictureColour(
                recommend.getChildAt(1).findViewById(R.id.ImageView_MyGridView_homepage_new)));
        // Each major row holds its own grid of that major's courses, read from row 1 on the next
        // line.
        assertEquals("数学与应用数学", text(majors.getChildAt(1), R.id.TextView_ListViewBody_1));
        GridView mathCourses = majors.getChildAt(1).findViewById(R.id.MyGrdiView_ListViewBody);
        assertEquals("高等数学", text(mathCourses.getChildAt(0), R.id.TextView_MyGridView_1));

        // The expected value is the started screen's class name, a colon and the named extra; the
        // recommended cell at position 1 opens course 2.
        recommend.performItemClick(recommend.getChildAt(1), 1, 1);
        assertEquals(StudentVideoStudy.class.getName() + ":2", opened(main, "course_id"));
        mathCourses.performItemClick(mathCourses.getChildAt(0), 0, 0);
        assertEquals(StudentVideoStudy.class.getName() + ":3", opened(main, "course_id"));

        // The home tab has its own toolbar ids and toast text, unlike the experiment tab's toolbar
        // below.
        click(main, R.id.notice_toolbar_home_main);
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        click(main, R.id.search_toolbar_home_main);
        // ":null" shows the search screen is opened with no "text" extra.
        assertEquals(SearchAllActivity.class.getName() + ":null", opened(main, "text"));
    }

    @Test
    public void experimentTabShowsItsTitleAndToolbarButtons() {
        openMain();
        // Switching tabs changes the shared toolbar's title to the tab's name and wires its
        // buttons to different ids and messages.
        click(main, R.id.main_radio_experiment);
        assertEquals("实验", ((TextView) main.findViewById(R.id.title_toolbar_main)).getText().toString());
        click(main, R.id.notice_toolbar_main);
        assertEquals("暂未开通!", ShadowToast.getTextOfLatestToast());
        click(main, R.id.search_toolbar_main);
        assertEquals(SearchAllActivity.class.getName() + ":null", opened(main, "text"));
    }

    /** Answers Home with the given state and data, from another server that the app asks uncached. */
    private void answerHome(final String home) throws Exception {
        MockWebServer other = new MockWebServer();
        other.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().contains("SlideList")
                        ? "{\"state\":1,\"message\":\"\",\"data\":[]}" : home);
            }
        });
        other.start();
        others.add(other);
        // The new address is set before openMain, so the newly opened activity asks this server.
        TestSupport.serveFrom(other.url("/").toString());
        openMain();
    }

    /**
     * A minimal course entry, reused so that a major either has one course or none.
     */
    private static final String COURSE = "{\"course_id\":\"7\",\"course_name\":\"C\"}";

    @Test
    public void majorsWithoutCoursesAreLeftOutAndEmptySectionsHidden() throws Exception {
        // Three majors, the middle one with no courses: it is dropped, so 2 rows remain and row 1
        // is "丙". The empty recommend list hides its section, and with majors present the
        // empty-state layout stays hidden.
        answerHome("{\"state\":1,\"data\":{\"recommend\":[],\"major\":[{\"major_name\":\"甲\",\"course\":[" + COURSE
                + "]},{\"major_name\":\"乙\",\"course\":[]},{\"major_name\":\"丙\",\"course\":[" + COURSE + "]}]}}");
        // Each answerHome call replaces main, so views are looked up again from the new activity.
        ListView majors = main.findViewById(R.id.ListView_homepage_Fragment);
        TestSupport.waitUntil(() -> majors.getChildCount() == 2);
        assertEquals("丙", text(majors.getChildAt(1), R.id.TextView_ListViewBody_1));
        assertEquals(View.GONE, main.findViewById(R.id.LinearLayout_homepage_recommend).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.LinearLayout_homepage_no_empty).getVisibility());

        // The only major has no courses, so nothing is left to show: the empty-state layout
        // appears and both the list and the recommend section are hidden.
        answerHome("{\"state\":1,\"data\":{\"recommend\":[],\"major\":[{\"major_name\":\"乙\",\"course\":[]}]}}");
        View empty = main.findViewById(R.id.LinearLayout_homepage_no_empty);
        TestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ListView_homepage_Fragment).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.LinearLayout_homepage_recommend).getVisibility());

        // A state of 0 gives no data; the app only raises an error toast, which is why the wait is
        // on the toast text.
        answerHome("{\"state\":0,\"message\":\"\"}");
        TestSupport.waitUntil(() -> "服务器错误，请稍后再打开程序！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
