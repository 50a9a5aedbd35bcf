/*
 * Robolectric tests for the question-bank tab of MainActivity, run with a student logged in. They
 * cover the paged paper list, the school, college, major and course chooser, answering and
 * submitting a paper, and reviewing a paper the student already sat. Each chooser step goes
 * through a real ChooseSchoolActivity: it is built from the intent the main screen started for a
 * result, and its result is fed back with receiveResult. Server failures are switched on and off
 * with serverDown and serverUp around the step under test. Each test gets a fresh main screen from
 * setUp, so started intents and toasts queued by one test never reach the next.
 */
package mooc.zhihuiyuyi.com.mooc.testlibrary;

import static mooc.zhihuiyuyi.com.mooc.TestSupport.click;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.row;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.serverDown;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.serverUp;
import static mooc.zhihuiyuyi.com.mooc.TestSupport.texts;
import static mooc.zhihuiyuyi.com.mooc.classchat.Screens.find;
import static mooc.zhihuiyuyi.com.mooc.classchat.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.mine.activity.QuestionsActivity;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.ChooseSchoolActivity;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.TestQuestionActivity;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.TestQuestionMyActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 题库: the paper list, the school/college/major/course chooser, answering and reviewing papers. */
@RunWith(RobolectricTestRunner.class)
public class TestLibraryTest {

    /**
     * Rebuilt before every test; all clicks, started intents and results in a test go through this
     * one screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = TestSupport.mainAsStudent();
    }

    private RecyclerView openPapers() {
        // Switches the bottom bar to the question tab, whose list only exists inside that page.
        click(main, R.id.main_radio_question);
        return (RecyclerView) main.findViewById(R.id.mRecyclerView_testlibrary);
    }

    /** The next chooser the main screen started for a result (other starts are skipped), or null. */
    private ShadowActivity.IntentForResult askedChooser() {
        // Each call pops one queued start, so the loop consumes the non-chooser starts and a later
        // call cannot see them again.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // Implicit intents have no component, so they are skipped too instead of failing on
        // getClassName.
        while (asked != null && (asked.intent.getComponent() == null
                || !asked.intent.getComponent().getClassName().equals(ChooseSchoolActivity.class.getName()))) {
            asked = shadowOf(main).getNextStartedActivityForResult();
        }
        return asked;
    }

    /** Opens the chooser from its tab, picks the named row and hands the result back to the tab. */
    private void choose(int tab, String name) {
        click(main, tab);
        // Assumes the tab did start the chooser; a null here would fail with a
        // NullPointerException on the next line.
        ShadowActivity.IntentForResult asked = askedChooser();
        // Built from the very intent that was started, so the chooser sees the extras the tab put
        // in it.
        ChooseSchoolActivity chooser = Robolectric.buildActivity(ChooseSchoolActivity.class, asked.intent).setup().get();
        View list = chooser.findViewById(R.id.mRecyclerView_choose);
        // Rows arrive asynchronously, so the row is looked up only once its label is on screen.
        TestSupport.waitUntil(() -> find(list, TextView.class, name) != null);
        ((View) find(list, TextView.class, name).getParent()).performClick();
        // The chooser finishing proves the tap set a result and closed it.
        assertTrue(chooser.isFinishing());
        // Passing the started intent back lets the main screen match it to its request, as a real
        // return would.
        shadowOf(main).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        TestSupport.waitUntil(() -> true);
    }

    private TestQuestionActivity openPaper(String name) {
        RecyclerView papers = openPapers();
        TestSupport.waitUntil(() -> find(papers, TextView.class, name) != null);
        ((View) find(papers, TextView.class, name).getParent().getParent()).performClick();
        // The intent the tap started is turned into a running paper screen, which the caller then
        // fills in.
        return Robolectric.buildActivity(TestQuestionActivity.class, started(main, TestQuestionActivity.class)).setup().get();
    }

    @Test
    public void papersLoadPageByPageUntilTheEndAndATapOpensThePaper() {
        RecyclerView papers = openPapers();
        // The footer text only appears after the last page loads; the end-of-list toast comes with
        // it.
        TestSupport.waitUntil(() -> texts(papers).contains("没有更多数据"));
        assertEquals("别扯了，到底了", ShadowToast.getTextOfLatestToast());
        // Each row gives a title and a subtitle, so three papers yield six texts before the
        // footer.
        assertEquals("Java 基础测验|第一、二章练习|数据结构小测|线性表练习|高数练习|极限计算|没有更多数据|", texts(papers));

        // Row 1 is the second paper, whose paper id and course id are both "2".
        row(papers, 1).performClick();
        Intent paper = started(main, TestQuestionActivity.class);
        assertEquals("2", paper.getStringExtra("exampaperid"));
        assertEquals("2", paper.getStringExtra("courseid"));
    }

    @Test
    public void aFailedPaperListIsReloadedFromTheErrorPage() {
        // The server is down before the tab opens, so the very first page request fails.
        serverDown();
        RecyclerView papers = openPapers();
        View loading = main.findViewById(R.id.mLoadingLayout_testLibrary);
        TestSupport.waitUntil(() -> find(loading, Button.class, "点我重试哦") != null);
        // The list's container is hidden while the error page shows.
        assertEquals(View.GONE, ((View) papers.getParent()).getVisibility());

        serverUp();
        find(loading, Button.class, "点我重试哦").performClick();
        // The network drops once the first page is in, as the list asks for the next: the retry starts from the first page.
        while (papers.getAdapter().getItemCount() == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network reads as no connection, so the next page request fails with the
        // no-network page.
        shadowOf(network).setActiveNetworkInfo(null);
        TestSupport.waitUntil(() -> texts(papers).contains("高数练习"));
        TestSupport.waitUntil(() -> texts(loading).contains("无网络连接"));
        // The saved network info is put back so the retry can reach the server.
        shadowOf(network).setActiveNetworkInfo(connected);
        find(loading, Button.class, "点我重试哦").performClick();
        TestSupport.waitUntil(() -> texts(loading).contains("高数练习"));
        row(papers, 0).performClick();
        // Row 0 opening paper 1 shows the retry began again from the first page.
        assertEquals("1", started(main, TestQuestionActivity.class).getStringExtra("exampaperid"));
    }

    @Test
    public void theChooserGoesSchoolCollegeMajorCourseAndTheCourseFiltersThePapers() {
        RecyclerView papers = openPapers();
        TestSupport.waitUntil(() -> texts(papers).contains("没有更多数据"));
        // Before a school is picked, the lower tabs only toast and open no chooser.
        click(main, R.id.text_tabCollege_testLibrary);
        assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());
        click(main, R.id.text_tabCurriculum_testlibrary);
        assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());
        assertNull(askedChooser());

        // Each level opens only after the one above it is chosen; each refusal names the missing
        // level.
        choose(R.id.text_tabSchool_testLibrary, "第一大学");
        click(main, R.id.text_tabMajor_testLibrary);
        assertEquals("请先选择学院", ShadowToast.getTextOfLatestToast());
        choose(R.id.text_tabCollege_testLibrary, "计算机学院");
        click(main, R.id.text_tabCurriculum_testlibrary);
        assertEquals("请先选择专业", ShadowToast.getTextOfLatestToast());
        choose(R.id.text_tabMajor_testLibrary, "软件工程");
        choose(R.id.text_tabCurriculum_testlibrary, "数据结构");

        // The tabs share one parent, so its texts read all four labels in order.
        View tabs = (View) main.findViewById(R.id.text_tabSchool_testLibrary).getParent();
        assertEquals("第一大学|计算机学院|软件工程|数据结构|", texts(tabs));
        // Two waits: first the filtered papers come first, then the footer follows them.
        TestSupport.waitUntil(() -> texts(papers).startsWith("数据结构小测|线性表练习|"));
        TestSupport.waitUntil(() -> texts(papers).equals("数据结构小测|线性表练习|没有更多数据|"));

        choose(R.id.text_tabSchool_testLibrary, "第二大学");
        // A new school clears college, major and course back to their placeholder labels.
        assertEquals("第二大学|学院|专业|课程|", texts(tabs));
    }

    @Test
    public void answeringEveryKindInAnyOrderAndSubmittingShowsTheGrade() {
        TestQuestionActivity paper = openPaper("Java 基础测验");
        RecyclerView questions = (RecyclerView) paper.findViewById(R.id.mRecyclerView_question);
        // The paper has three questions: choice, true/false and fill-in.
        TestSupport.waitUntil(() -> questions.getAdapter().getItemCount() == 3);
        View header = paper.findViewById(R.id.mLinearLayout_shrink_question);
        // The header ends with an empty text, hence the trailing "||".
        assertEquals("第一、二章练习|出题人：王老师|总分：100||", texts(header));
        assertEquals("Java 程序的入口方法是？|A. main|B. start|C. run|D. init|", texts(row(questions, 0)));
        ((AppBarLayout) paper.findViewById(R.id.appbarLayout_behavior_question)).setExpanded(false, false);
        TestSupport.waitUntil(() -> header.getVisibility() == View.GONE);

        // Answered out of order, the fill-in in two goes: each answer must stay with its question.
        ((RadioButton) find(row(questions, 1), RadioButton.class, "对")).performClick();
        EditText fill = (EditText) row(questions, 2).findViewById(R.id.editText_fill_item3);
        fill.setText("in");
        // Question 1 is still unanswered, so the submit is refused with a toast naming it.
        click(paper, R.id.floatingActionButton_question);
        assertEquals("请选中第1个或者填写其内容", ShadowToast.getTextOfLatestToast());
        // Bound again, as a scrolled list rebinds its rows: each keeps its options once, its pick and its answer.
        questions.getAdapter().notifyDataSetChanged();
        assertEquals("Java 是面向对象的语言。|对|错|", texts(row(questions, 1)));
        assertTrue(((RadioButton) find(row(questions, 1), RadioButton.class, "对")).isChecked());
        ((RadioButton) find(row(questions, 0), RadioButton.class, "C. run")).performClick();
        assertEquals("Java 程序的入口方法是？|A. main|B. start|C. run|D. init|", texts(row(questions, 0)));
        // Appended to the same field, "in" becomes "int"; the answer must stay with the fill-in
        // question across the rebind.
        fill.append("t");

        // The first submit fails, so the result dialog offers a resubmit button instead of the
        // grade.
        serverDown();
        click(paper, R.id.floatingActionButton_question);
        Dialog result = ShadowDialog.getLatestDialog();
        View page = result.findViewById(R.id.mLoadingLayout_testquestion);
        TestSupport.waitUntil(() -> find(page, Button.class, "点我重新提交") != null);
        serverUp();
        find(page, Button.class, "点我重新提交").performClick();
        TestSupport.waitUntil(() -> texts(page).contains("最后得分"));
        // Two right and one wrong give a final score of 60 out of 100.
        assertEquals("题目正确数：2|题目错误数：1|题目总分：100|最后得分：60|", texts(page));
        result.findViewById(R.id.button_close).performClick();
        // Closing the result dialog also finishes the paper screen.
        assertTrue(paper.isFinishing());
    }

    @Test
    public void myExamPapersShowTheWrongAnswersGiven() {
        click(main, R.id.main_radio_mine);
        // The my-papers entry on the mine tab starts QuestionsActivity, built here from that
        // start.
        click(main, R.id.mine_layout_questions);
        QuestionsActivity mine = Robolectric.buildActivity(QuestionsActivity.class, started(main, QuestionsActivity.class))
                .setup().get();
        View paper = row((RecyclerView) mine.findViewById(R.id.mRecyclerView_mine_questions), 0);
        // The seeded record: score 70 with one wrong answer.
        assertEquals("Java 基础测验|成绩：70|错题数：1|2024-09-11 15:00|", texts(paper));
        paper.performClick();
        Intent answers = started(mine, TestQuestionMyActivity.class);
        assertEquals("1", answers.getStringExtra("answerId"));
        assertEquals("1", answers.getStringExtra("exampaperId"));
        TestQuestionMyActivity review = Robolectric.buildActivity(TestQuestionMyActivity.class, answers).setup().get();
        RecyclerView questions = (RecyclerView) review.findViewById(R.id.mRecyclerView_question);
        // The review lists only the one wrongly answered question.
        TestSupport.waitUntil(() -> questions.getAdapter().getItemCount() == 1);
        assertEquals("Java 基础测验|", texts(review.findViewById(R.id.exampaper_name_question)));
        View judge = row(questions, 0);
        assertEquals("Java 是面向对象的语言。|对|错|", texts(judge));
        RadioGroup given = (RadioGroup) judge.findViewById(R.id.mRadioGroup_exampaper_details_item_my2);
        // The option checked is the student's own wrong answer, not the correct one.
        assertEquals("错", ((RadioButton) given.findViewById(given.getCheckedRadioButtonId())).getText());
        // Bound again, as a scrolled list rebinds its rows: the options show once, the given one checked.
        questions.getAdapter().notifyDataSetChanged();
        assertEquals("Java 是面向对象的语言。|对|错|", texts(row(questions, 0)));
        assertTrue(((RadioButton) find(row(questions, 0), RadioButton.class, "错")).isChecked());
    }
}
