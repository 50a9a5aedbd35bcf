package mooc.zhihuiyuyi.com.mooc.classchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.GuidActivity;
import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.adapter.ForumFragmentAdapter;
import mooc.zhihuiyuyi.com.mooc.beans.SerializableMap;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.SendCardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.classchat.fragment.ForumFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 下课聊: plates, post lists, post details with comments and replies, new posts. */
@RunWith(RobolectricTestRunner.class)
public class ClassChatTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.loginStudent();
        Intent next = shadowOf(Robolectric.setupActivity(GuidActivity.class)).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.main_radio_chat).performClick();
    }

    /** All texts shown under a view, joined by "|". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private ForumFragment page(int index) {
        TestSupport.waitUntil(() -> main.findViewById(R.id.mViewPager_classChat) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager_classChat);
        TestSupport.waitUntil(() -> pager.getAdapter().getCount() == 2);
        ForumFragment page = ((ForumFragmentAdapter) pager.getAdapter()).getFragment(index);
        TestSupport.waitUntil(() -> page.getView() != null);
        return page;
    }

    private static RecyclerView list(ForumFragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.mRecyclerView_tabfragment);
    }

    @Test
    public void platesGiveOneTabAndPageEachAndTheSendButtonCarriesThePlateMap() {
        page(0);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.mTabLayout_classChat);
        assertEquals(2, tabs.getTabCount());
        assertEquals("课程答疑", tabs.getTabAt(0).getText());
        assertEquals("学习交流", tabs.getTabAt(1).getText());

        main.findViewById(R.id.button_afterclassfragment).performClick();
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(SendCardDetailsActivity.class.getName(), send.getComponent().getClassName());
        Map<String, String> plates = new HashMap<>();
        plates.put("课程答疑", "1");
        plates.put("学习交流", "2");
        assertEquals(plates, ((SerializableMap) send.getSerializableExtra("plate_name")).getStringMap());
    }

    @Test
    public void postListLoadsItsPlateUntilTheEndAndATapOpensThePost() {
        RecyclerView list = list(page(0));
        TestSupport.waitUntil(() -> texts(list).contains("没有更多数据"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("置顶|答疑须知"));
        assertTrue(shown, shown.contains("Java 环境变量怎么配置"));
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CardDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("aid"));
    }
}
