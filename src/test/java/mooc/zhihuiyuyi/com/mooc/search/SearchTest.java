/*
 * Tests the search screens starting from Home's search button: the hub that takes a query or opens
 * one of three specialised searches, the combined result screen, and the course, paper and forum
 * searches. search() types into a field and fires the keyboard's search action, which is how every
 * screen here starts a query. Results arrive asynchronously, so the tests wait on row counts,
 * empty notices or visible text before asserting. The combined-results test also points the app at
 * a MockWebServer for one failing answer, then restores the normal server and checks that the
 * error page's retry searches again.
 */
package mooc.zhihuiyuyi.com.mooc.search;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.click;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.opened;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.text;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.classchat.Screens;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.search.searchresulstactivity.SAllResultActivity;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.TestQuestionActivity;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The search hub each test starts from; setUp builds it from the Intent Home's button started.
     */
    private SearchAllActivity hub;

    /** From the start: Home's search button opens the search hub. */
    @Before
    public void setUp() {
        MainActivity main = TestSupport.mainAsStudent();
        main.findViewById(R.id.search_toolbar_home_main).performClick();
        // Built from the Intent Home started, so the hub gets exactly what a real launch passes.
        hub = Robolectric.buildActivity(SearchAllActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every queued Intent, including the permission request the hub's base screen
        // starts, so the first Intent a test reads comes from its own action.
        while (shadowOf(hub).getNextStartedActivity() != null) {
            // drops the base screen's permission request
        }
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Consumes the next started Intent, checks its target and builds that screen from it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void search(Activity activity, int editId, String text) {
        EditText edit = activity.findViewById(editId);
        edit.setText(text);
        // Fires the search key's editor action on the field directly, the same path the soft
        // keyboard's search key takes.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A tap on the cancel button closes the screen (idling lets its debounced buttons take taps again). */
    private static void cancelCloses(Activity activity, int id) {
        click(activity, id);
        assertTrue(activity.isFinishing());
    }

    /** Waits until the list shows this many rows, and gives the first. */
    private static View firstRow(RecyclerView list, int rows) {
        // RecyclerView children are the rows laid out; waiting for an exact count also rules out
        // rows left over from an earlier query.
        TestSupport.waitUntil(() -> list.getChildCount() == rows);
        return list.getChildAt(0);
    }

    /** Waits until a search that matched nothing shows the empty notice and no rows of an earlier search. */
    private static void emptyAndNoRows(View empty, RecyclerView list) {
        // Both conditions must hold together, so an empty notice shown while old rows remain does
        // not pass.
        TestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE && list.getChildCount() == 0);
    }

    @Test
    public void hubSearchesTextAndItsTabsOpenTheThreeSearches() {
        search(hub, R.id.EditText_Search_All, "   ");
        // A query of spaces is refused with a toast and starts nothing, as the null check
        // confirms.
        assertEquals("请输入搜索的内容！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());
        search(hub, R.id.EditText_Search_All, " Java ");
        // The query is trimmed before being passed on as the "text" extra, and the next assert
        // shows the field is cleared afterwards.
        assertEquals(SAllResultActivity.class.getName() + ":Java", opened(hub, "text"));
        assertEquals("", ((EditText) hub.findViewById(R.id.EditText_Search_All)).getText().toString());

        hub.findViewById(R.id.TextView_Search_All_Course).performClick();
        // Only the class part before the first colon is compared, since these tabs pass no extra.
        assertEquals(SearchCourseActivity.class.getName(), opened(hub, "").split(":")[0]);
        hub.findViewById(R.id.TextView_Search_All_Test).performClick();
        assertEquals(SearchQuestionActivity.class.getName(), opened(hub, "").split(":")[0]);
        hub.findViewById(R.id.TextView_Search_All_TieZi).performClick();
        assertEquals(SearchForumActivity.class.getName(), opened(hub, "").split(":")[0]);
        hub.findViewById(R.id.TextView_Search_All_Canal).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void combinedResultsFillEachSectionAndOpenTheTappedItem() throws Exception {
        search(hub, R.id.EditText_Search_All, "数据结构");
        SAllResultActivity all = follow(hub, SAllResultActivity.class);
        LinearLayout courses = all.findViewById(R.id.LinearLayout_Search_All_content_1);
        LinearLayout forums = all.findViewById(R.id.LinearLayout_Search_All_content_2);
        LinearLayout papers = all.findViewById(R.id.LinearLayout_Search_All_content_3);
        // Each of the three sections is expected to get exactly one entry for this query: one
        // course, one post and one paper.
        TestSupport.waitUntil(() -> courses.getChildCount() == 1 && forums.getChildCount() == 1
                && papers.getChildCount() == 1);
        assertEquals("搜索结果", ((TextView) all.findViewById(R.id.title_toolbar)).getText().toString());
        assertEquals("数据结构学习方法", text(forums.getChildAt(0), R.id.search_forum_title));
        assertEquals("5", text(forums.getChildAt(0), R.id.search_forum_countview));
        assertEquals("线性表练习", text(papers.getChildAt(0), R.id.search_TextView_question_2));

        courses.getChildAt(0).performClick();
        // Each tapped entry opens its screen with the id extra that screen reads: course_id for
        // the course and aid for the post.
        assertEquals(StudentVideoStudy.class.getName() + ":2", opened(all, "course_id"));
        forums.getChildAt(0).performClick();
        assertEquals(CardDetailsActivity.class.getName() + ":2", opened(all, "aid"));
        papers.getChildAt(0).performClick();
        Intent paper = shadowOf(all).getNextStartedActivity();
        // A paper opens the question screen with both exampaperid and courseid extras; here both
        // are "2".
        assertEquals(TestQuestionActivity.class.getName() + ":2:2", paper.getComponent().getClassName() + ":"
                + paper.getStringExtra("exampaperid") + ":" + paper.getStringExtra("courseid"));

        search(hub, R.id.EditText_Search_All, "无此内容");
        // The hub stays usable after opening results, so a second query from it opens a second
        // result screen.
        SAllResultActivity none = follow(hub, SAllResultActivity.class);
        View emptyQuestions = none.findViewById(R.id.LinearLayout_Search_ALL_empty_3);
        TestSupport.waitUntil(() -> emptyQuestions.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.LinearLayout_Search_ALL_empty_1).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.LinearLayout_Search_ALL_empty_2).getVisibility());
        // With no match, each section shows its empty notice and the course content list is
        // hidden.
        assertEquals(View.GONE, none.findViewById(R.id.LinearLayout_Search_All_content_1).getVisibility());

        // an answer other than success shows the error page, whose retry searches again
        MockWebServer failing = new MockWebServer();
        // One queued answer with state 0; anything other than success sends the result screen to
        // its error page.
        failing.enqueue(new MockResponse().setBody("{\"state\":0,\"message\":\"\"}"));
        failing.start();
        TestSupport.serveFrom(failing.url("/").toString());
        search(hub, R.id.EditText_Search_All, "数据结构");
        SAllResultActivity failed = follow(hub, SAllResultActivity.class);
        LoadingLayout loading = failed.findViewById(R.id.LoadingLayout_All_Result);
        TestSupport.waitUntil(() -> texts(loading).contains("出错啦~请稍后重试！"));
        assertEquals("获取搜索结果失败", ShadowToast.getTextOfLatestToast());
        // Restores the normal server before retrying, so the retry's request gets a real answer
        // instead of the used-up mock.
        TestSupport.serverUp();
        click(Screens.find(loading, Button.class, "点我重试哦"));
        // The retry reloads the same query in place, and the results appear inside the layout that
        // showed the error.
        TestSupport.waitUntil(() -> texts(loading).contains("数据结构"));
        failing.shutdown();
    }

    @Test
    public void courseSearchListsMatchesOpensTheCourseAndSendsEmptyInputAsIs() {
        hub.findViewById(R.id.TextView_Search_All_Course).performClick();
        SearchCourseActivity courses = follow(hub, SearchCourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.RecyclerView_Search_Course);
        search(courses, R.id.EditText_Search_Course, "Java");
        View row = firstRow(list, 1);
        assertEquals("Java 程序设计", text(row, R.id.search_course_item_title));
        assertEquals(View.GONE, courses.findViewById(R.id.LinearLayout_Search_Course_Empty).getVisibility());
        row.performClick();
        assertEquals(StudentVideoStudy.class.getName() + ":1", opened(courses, "course_id"));

        search(courses, R.id.EditText_Search_Course, "  ");
        // A query of spaces is sent as it is and lists all four courses, unlike the hub, which
        // refuses blank input.
        firstRow(list, 4);
        search(courses, R.id.EditText_Search_Course, "无此内容");
        // A query matching nothing must both show the empty notice and clear the earlier four
        // rows.
        emptyAndNoRows(courses.findViewById(R.id.LinearLayout_Search_Course_Empty), list);
        cancelCloses(courses, R.id.TextView_Search_course_Canal);
    }

    @Test
    public void questionSearchListsPapersOpensThePaperAndShowsEmpty() {
        hub.findViewById(R.id.TextView_Search_All_Test).performClick();
        SearchQuestionActivity questions = follow(hub, SearchQuestionActivity.class);
        RecyclerView list = questions.findViewById(R.id.RecyclerView_Search_Question);
        search(questions, R.id.EditText_Search_Question, "高数");
        View row = firstRow(list, 1);
        assertEquals("高数练习", text(row, R.id.title_question_item));
        assertEquals("极限计算", text(row, R.id.content_question_item));
        row.performClick();
        Intent paper = shadowOf(questions).getNextStartedActivity();
        // The paper opens with exampaperid and courseid both "3".
        assertEquals(TestQuestionActivity.class.getName() + ":3:3", paper.getComponent().getClassName() + ":"
                + paper.getStringExtra("exampaperid") + ":" + paper.getStringExtra("courseid"));

        search(questions, R.id.EditText_Search_Question, "测");
        // A one-character query matches two papers, the second of which is checked by title.
        firstRow(list, 2);
        assertEquals("数据结构小测", text(list.getChildAt(1), R.id.title_question_item));
        search(questions, R.id.EditText_Search_Question, "无此内容");
        emptyAndNoRows(questions.findViewById(R.id.LinearLayout_Search_question_Empty), list);
        cancelCloses(questions, R.id.TextView_Search_Question_Canal);
    }

    @Test
    public void forumSearchListsPostsWithPinnedOnesAndOpensThePost() {
        hub.findViewById(R.id.TextView_Search_All_TieZi).performClick();
        SearchForumActivity forums = follow(hub, SearchForumActivity.class);
        RecyclerView list = forums.findViewById(R.id.RecyclerView_Search_Forum);
        search(forums, R.id.EditText_Search_forum, "");
        // An empty query lists all three posts; the pinned post at index 2 uses a separate row
        // layout, so its title is read from a different view id.
        firstRow(list, 3);
        assertEquals("答疑须知", text(list.getChildAt(2), R.id.user_title_question_item_top));
        View row = list.getChildAt(1);
        assertEquals("大家是怎么复习链表的？", text(row, R.id.forum_content_forum_item));
        // The name view of this row shows "102" rather than a name.
        assertEquals("102", text(row, R.id.user_name_forum_item));
        row.performClick();
        assertEquals(CardDetailsActivity.class.getName() + ":2", opened(forums, "aid"));

        search(forums, R.id.EditText_Search_forum, "环境变量");
        // A query is matched against post titles here; one row remains and its title is checked.
        assertEquals("Java 环境变量怎么配置", text(firstRow(list, 1), R.id.forum_title_forum_item));
        search(forums, R.id.EditText_Search_forum, "无此内容");
        emptyAndNoRows(forums.findViewById(R.id.LinearLayout_Search_forum_Empty), list);
        cancelCloses(forums, R.id.TextView_Search_forum_Canal);
    }
}
