/*
 * Robolectric tests of the 下课聊 tab for a logged-in student against the seeded server. Two plates
 * give two tabs and pages, plate 1 lists a pinned notice and one question, and that question's
 * details hold two comments. The tests add posts, comments, replies and pictures and read them
 * back from the screens or straight from the server. Helpers open a plate page, open a post from
 * it, pick an emoji and post as another user over HTTP. Failure paths use serverDown or a removed
 * network to reach the retry texts and buttons.
 */
package mooc.zhihuiyuyi.com.mooc.classchat;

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

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.yuyh.library.imgsel.ImgSelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.MainActivity;
import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.TestSupport;
import mooc.zhihuiyuyi.com.mooc.adapter.ForumFragmentAdapter;
import mooc.zhihuiyuyi.com.mooc.beans.SerializableMap;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.SendCardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.classchat.fragment.ForumFragment;
import mooc.zhihuiyuyi.com.mooc.mine.activity.MyTalkActivity;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 下课聊: plates, post lists, post details with comments and replies, new posts. */
@RunWith(RobolectricTestRunner.class)
public class ClassChatTest {
    /**
     * Fill colour of every picture the test supplies, and the colour read back from the stored
     * post's first picture.
     */
    private static final int PHOTO = 0xffcc2222;

    private MainActivity main;

    @Before
    public void setUp() {
        main = TestSupport.mainAsStudent();
    }

    private ForumFragment openChat(int page) {
        click(main, R.id.main_radio_chat);
        TestSupport.waitUntil(() -> main.findViewById(R.id.mViewPager_classChat) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager_classChat);
        // Two pages are expected because the seed data has two plates, and the adapter fills only
        // after the plate request returns.
        TestSupport.waitUntil(() -> pager.getAdapter().getCount() == 2);
        // Page index 0 is plate 1 and index 1 is plate 2, as the tab order in the first test
        // shows.
        ForumFragment fragment = ((ForumFragmentAdapter) pager.getAdapter()).getFragment(page);
        TestSupport.waitUntil(() -> fragment.getView() != null);
        return fragment;
    }

    private static RecyclerView list(ForumFragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.mRecyclerView_tabfragment);
    }

    private CardDetailsActivity openPost(int row) {
        RecyclerView list = list(openChat(0));
        // Rows exist only once the list's request has returned and they are laid out; in plate 1
        // row 0 is the pinned notice and row 1 the question with aid 1.
        TestSupport.waitUntil(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        return Robolectric.buildActivity(CardDetailsActivity.class, started(main, CardDetailsActivity.class)).setup().get();
    }

    private static void pickEmoji(Activity activity, int layout, int index) {
        View emoji = activity.findViewById(layout);
        // The wait covers the panel being shown, having children and holding a GridView; index 0
        // gives [微笑] and index 2 gives [发呆], as the tests' expected texts show.
        TestSupport.waitUntil(() -> emoji.isShown() && ((ViewGroup) emoji).getChildCount() > 0
                && find(emoji, GridView.class, null) != null);
        find(emoji, GridView.class, null).performItemClick(null, index, index);
    }

    /** Another user (id 102) posts in the first plate. */
    private static void post(String title) throws Exception {
        // Goes straight to the server, so the app sees the post only once its cached answers are
        // dropped or expire and a load asks again.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("mooc.server.url") + "api.php/BBS/ForumAdd")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("forum_title", title)
                        .addFormDataPart("forum_content", "内容").addFormDataPart("uid", "102")
                        .addFormDataPart("plateid", "1").build()).build()).execute().close();
    }

    @Test
    public void platesGiveOneTabAndPageEachAndTheSendButtonCarriesThePlateMap() {
        // Opening a page first makes sure the plate request has filled the tabs.
        openChat(0);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.mTabLayout_classChat);
        assertEquals(2, tabs.getTabCount());
        assertEquals("课程答疑", tabs.getTabAt(0).getText());
        assertEquals("学习交流", tabs.getTabAt(1).getText());

        // The send screen gets the plates as a map from name to id, the ids the server takes as
        // plateid.
        click(main, R.id.button_afterclassfragment);
        Intent send = started(main, SendCardDetailsActivity.class);
        Map<String, String> plates = new HashMap<>();
        plates.put("课程答疑", "1");
        plates.put("学习交流", "2");
        assertEquals(plates, ((SerializableMap) send.getSerializableExtra("plate_name")).getStringMap());
    }

    @Test
    public void withoutPlatesTheSendButtonOpensNothing() {
        // The server is down before the tab opens, so it is the plate request that fails.
        serverDown();
        click(main, R.id.main_radio_chat);
        long start = System.currentTimeMillis();
        TestSupport.waitUntil(() -> System.currentTimeMillis() - start > 500); // the plate request has failed by now
        assertEquals(0, ((TabLayout) main.findViewById(R.id.mTabLayout_classChat)).getTabCount());
        click(main, R.id.button_afterclassfragment);
        assertNull(started(main, SendCardDetailsActivity.class));
    }

    @Test
    public void postListLoadsItsPlateUntilTheEndAndATapOpensThePost() {
        RecyclerView list = list(openChat(0));
        // The footer text appears only once the last page has loaded.
        TestSupport.waitUntil(() -> texts(list).contains("没有更多数据"));
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("置顶|答疑须知|"));
        assertTrue(shown, shown.contains("张小明|Java 环境变量怎么配置|安装 JDK 后命令行找不到 javac|"));
        // Two posts and the footer row; row 1 is the question, known to the server as aid 1.
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        Intent open = started(main, CardDetailsActivity.class);
        assertEquals("1", open.getStringExtra("aid"));
    }

    @Test
    public void aLoadMoreFailedWithoutNetworkIsRetriedForTheSamePageAndRefreshShowsANewPost() throws Exception {
        // Plate 1 now holds 8 posts: the 2 seeded ones and these 6.
        for (int i = 1; i <= 6; i++) {
            post("帖子" + i);
        }
        ForumFragment page = openChat(0);
        RecyclerView list = list(page);
        // The first load shows 7 of the 8 posts plus the footer row, leaving one for the next
        // page.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 7 + 1);
        ConnectivityManager network = (ConnectivityManager) main.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network the next page load fails and the footer shows the retry text.
        shadowOf(network).setActiveNetworkInfo(null);
        list.scrollToPosition(7);
        TestSupport.waitUntil(() -> texts(list).contains("加载失败，请点我重试"));

        shadowOf(network).setActiveNetworkInfo(connected);
        // A click on the retry text asks again; the count rises by exactly one post, so the failed
        // page was requested again rather than skipped.
        find(list, TextView.class, "加载失败，请点我重试").performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 8 + 1);
        list.scrollToPosition(8);
        TestSupport.waitUntil(() -> texts(list).contains("没有更多数据"));
        // The last row is the oldest post, the seeded question, so the pages run newest first
        // after the pinned notice.
        assertEquals("Java 环境变量怎么配置", ((TextView) row(list, 7).findViewById(R.id.forum_title_BBSitem)).getText());

        row(list, 0); // a pull-to-refresh starts at the top of the list
        post("新帖子");
        // Without dropping the cache the refresh could get the earlier answer, which the app keeps
        // for 60 s.
        TestSupport.expireAnswerCache();
        // The refresh is called directly, as no swipe is simulated.
        page.onRefresh();
        // The new post lands at row 1, under the pinned notice.
        TestSupport.waitUntil(() -> "新帖子".equals(((TextView) row(list, 1).findViewById(R.id.forum_title_BBSitem)).getText()));
        list.scrollToPosition(7);
        // After the refresh the list pages from the start again and now ends after 9 posts.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 9 + 1);
        list.scrollToPosition(9);
        TestSupport.waitUntil(() -> texts(list).contains("没有更多数据"));
    }

    @Test
    public void postDetailsShowCommentsAndTakeCommentsAndRepliesWithEmoji() {
        CardDetailsActivity details = openPost(1);
        RecyclerView comments = (RecyclerView) details.findViewById(R.id.mRecyclerView_cardDetails);
        // Four items: the post header, the two seeded comments and the footer.
        TestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 4);
        String shown = texts(comments);
        assertTrue(shown, shown.startsWith("Java 环境变量怎么配置|张小明|"));
        assertTrue(shown, shown.contains("王老师|1楼|在系统变量里添加 JAVA_HOME 并加入 PATH|张小明:谢谢老师，已经解决|"));
        assertTrue(shown, shown.contains("李小红|2楼|我也遇到过，重开命令行就好|"));

        EditText input = (EditText) details.findViewById(R.id.editText_cardDetails);
        // This button shows the input box; the send button then posts a comment on the post rather
        // than a reply.
        click(details, R.id.button_afterclassCardDetails);
        assertTrue(input.isShown());
        input.setText("好问题");
        // The cursor goes to the end so that the emoji is inserted after the typed text.
        input.setSelection(input.length());
        click(details, R.id.button_emoji_cardDetails);
        pickEmoji(details, R.id.classchat_card_details_emojiLayout, 0);
        click(details, R.id.button_send_cardDetails);
        TestSupport.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 5);
        // Row 3 is the new comment, the third floor, just before the footer.
        assertTrue(texts(row(comments, 3)).startsWith("张小明|3楼|好问题[微笑]|"));

        // A second comment, typed after the " " the box keeps, with an emoji, "吧啊" deleted at once
        // and "来" typed over.
        click(details, R.id.button_afterclassCardDetails);
        input.append("再来吧啊");
        input.setSelection(input.length());
        click(details, R.id.button_emoji_cardDetails);
        pickEmoji(details, R.id.classchat_card_details_emojiLayout, 0);
        // With the kept space the box holds " 再来吧啊" and then the emoji; delete(3, 5) removes "吧啊",
        // "！" is appended, and replace(2, 3) turns "来" into "顶", giving " 再顶[微笑]！", which shows
        // without the leading space.
        input.getText().delete(3, 5);
        input.append("！");
        input.getText().replace(2, 3, "顶");
        click(details, R.id.button_send_cardDetails);
        TestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 6);
        assertTrue(texts(row(comments, 4)).startsWith("张小明|4楼|再顶[微笑]！|"));

        // Row 2 is the second comment; tapping its reply control makes the next send a reply to
        // it.
        row(comments, 2).findViewById(R.id.forumReply_details2).performClick();
        input.setText("同意");
        click(details, R.id.button_send_cardDetails);
        TestSupport.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply shows under that comment with the replier's name, as the seeded reply does
        // under the first comment.
        TestSupport.waitUntil(() -> texts(row(comments, 2)).contains("我也遇到过，重开命令行就好|张小明:同意|"));
    }

    @Test
    public void emptyCommentsAndRepliesAreRefused() {
        CardDetailsActivity details = openPost(1);
        RecyclerView comments = (RecyclerView) details.findViewById(R.id.mRecyclerView_cardDetails);
        TestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 4);
        row(comments, 1).findViewById(R.id.forumReply_details2).performClick();
        click(details, R.id.button_send_cardDetails);
        // The toast is there without waiting, so the empty reply is refused before any request.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());

        click(details, R.id.button_afterclassCardDetails);
        click(details, R.id.button_send_cardDetails);
        // An empty comment is not refused at once: its failure toast comes only after waiting, and
        // no comment is added.
        TestSupport.waitUntil(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, comments.getAdapter().getItemCount());

        // After a send the box keeps a " ", which is no reply either.
        row(comments, 1).findViewById(R.id.forumReply_details2).performClick();
        click(details, R.id.button_send_cardDetails);
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDetailsAreReloadedFromTheErrorPageAndTheFooter() {
        RecyclerView list = list(openChat(0));
        TestSupport.waitUntil(() -> list.getChildCount() > 1);
        // Down before the tap, so the first details load fails and the loading view shows its
        // retry button.
        serverDown();
        list.getChildAt(1).performClick();
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class,
                started(main, CardDetailsActivity.class)).setup().get();
        View loading = details.findViewById(R.id.mLoading_card_details);
        TestSupport.waitUntil(() -> find(loading, Button.class, "点我重试哦") != null);

        serverUp();
        find(loading, Button.class, "点我重试哦").performClick();
        RecyclerView comments = (RecyclerView) details.findViewById(R.id.mRecyclerView_cardDetails);
        // After the retry the comment list is shown with the same four items as a normal load
        // gives.
        TestSupport.waitUntil(() -> comments.isShown() && comments.getAdapter().getItemCount() == 4);

        serverDown();
        // Scrolling to position 3 brings the footer into view, so its TextView can be found.
        comments.scrollToPosition(3);
        TestSupport.waitUntil(() -> details.findViewById(R.id.textView_carddetails_footer) != null);
        TextView footer = (TextView) details.findViewById(R.id.textView_carddetails_footer);
        footer.performClick();
        // With the server down the footer shows the error text; once the server is up, a click
        // reports that there are no more comments.
        TestSupport.waitUntil(() -> "服务器开小差了~请稍后再试".equals(footer.getText().toString()));
        serverUp();
        footer.performClick();
        TestSupport.waitUntil(() -> "暂无更多".equals(footer.getText().toString()));
    }

    @Test
    public void aNewPostWithEmojiAndThreeImagesIsStoredInItsPlate() throws Exception {
        openChat(0);
        // The send button needs the plates, which opening the chat page has loaded.
        click(main, R.id.button_afterclassfragment);
        SendCardDetailsActivity send = Robolectric.buildActivity(SendCardDetailsActivity.class,
                started(main, SendCardDetailsActivity.class)).setup().get();
        // The title is checked before the content, so each empty field is reported in turn.
        click(send, R.id.classchat_sendcarddetails_post);
        assertEquals("题目不能为空！", ShadowToast.getTextOfLatestToast());
        EditText title = (EditText) send.findViewById(R.id.classchat_sendcarddetails_editTextTitle);
        title.setText("新帖子");
        click(send, R.id.classchat_sendcarddetails_post);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());

        title.requestFocus();
        click(send, R.id.classchat_sendcarddetails_emoji);
        assertEquals("标题不能添加表情！", ShadowToast.getTextOfLatestToast());
        EditText content = (EditText) send.findViewById(R.id.classchat_sendcarddetails_editTextContent);
        content.requestFocus();
        content.setText("你们好啊");
        content.setSelection(content.length());
        click(send, R.id.classchat_sendcarddetails_emoji);
        pickEmoji(send, R.id.classchat_sendcarddetails_emojiLayout, 2);
        content.getText().delete(2, 4); // "好啊" selected and deleted
        content.getText().replace(0, 2, "大家"); // typed over the selected "你们"
        // The content now reads "大家[发呆]" and becomes "大家[发呆]！", the text the stored post must
        // hold.
        content.append("！");

        // The spinner's selection decides the plate, so the test reads it instead of assuming one.
        String plate = "学习交流".equals(((Spinner) send.findViewById(R.id.classchat_sendcarddetails_spinner))
                .getSelectedItem()) ? "2" : "1";
        int[] slots = {R.id.classchat_sendcarddetails_img, R.id.classchat_sendcarddetails_img2,
                R.id.classchat_sendcarddetails_img3};
        // The first picture is one of the device's, the others are taken with the camera; the picker
        // remembers the first and returns it again with each of them.
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Images.Media.DISPLAY_NAME, "saved.jpg");
        // Inserting a MediaStore entry gives a file path in its DATA column; a 400x400 JPEG
        // written there lets the picker list it among the device's pictures.
        Cursor saved = send.getContentResolver().query(send.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        saved.moveToFirst();
        File file = new File(saved.getString(0));
        saved.close();
        // The directory may not exist yet, so it is created before writing.
        file.getParentFile().mkdirs();
        Bitmap savedPhoto = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        savedPhoto.eraseColor(PHOTO);
        try (OutputStream out = new FileOutputStream(file)) {
            savedPhoto.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        for (int slot : slots) {
            click(send, slot);
            // Each slot starts the picker for a result; Robolectric does not pass results between
            // these activities, so receiveResult hands them on.
            Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
            ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class, pick).setup().get();
            if (slot == R.id.classchat_sendcarddetails_img) {
                // Position 1 is the saved picture and position 0 the camera entry, as the camera
                // intent below shows; "确定(1/3)" confirms one of up to three.
                find(picker.getWindow().getDecorView(), GridView.class, null).performItemClick(null, 1, 1);
                find(picker.getWindow().getDecorView(), Button.class, "确定(1/3)").performClick();
                shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
                continue;
            }
            find(picker.getWindow().getDecorView(), GridView.class, null).performItemClick(null, 0, 0);
            Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            photo.eraseColor(PHOTO);
            // The camera's answer carries the picture as a Bitmap in the "data" extra, after which
            // the picker finishes with its own result.
            shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            assertTrue(picker.isFinishing());
            shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // The picture row is shown once pictures are chosen.
        assertTrue(send.findViewById(R.id.classchat_sendcarddetails_imgLayout).isShown());

        click(send, R.id.classchat_sendcarddetails_post);
        // Posting uploads the post with its pictures and closes the screen on success.
        TestSupport.waitUntil(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Read from the server directly, with a page of 50, more than the plate holds here.
        String stored = TestSupport.get("api.php/BBS/ForumManage?type=" + plate + "&page=1&pageSize=50");
        assertTrue(stored, stored.contains("\"forum_title\":\"新帖子\",\"forum_content\":\"大家[发呆]！\""));
        // Splitting on the upload path gives one more piece than there are links, so 4 pieces mean
        // the three pictures were stored.
        assertEquals(stored, 4, stored.split("files/upload/forum_").length);
        // Plate ids 1 and 2 are tab pages 0 and 1.
        ForumFragment plateList = openChat(Integer.parseInt(plate) - 1);
        TestSupport.expireAnswerCache();
        plateList.onRefresh();
        RecyclerView list = list(plateList);
        TestSupport.waitUntil(() -> texts(list).contains("新帖子"));
        // In plate 1 the pinned notice holds row 0, pushing the new post to row 1; in plate 2 the
        // new post is the first row.
        View newPost = row(list, "1".equals(plate) ? 1 : 0);
        TestSupport.picture(newPost.findViewById(R.id.imageView_BBSitem_img1)); // cropped to fit: see pictureColour

        click(main, R.id.main_radio_mine);
        click(main, R.id.mine_layout_afterClass);
        MyTalkActivity mine = Robolectric.buildActivity(MyTalkActivity.class, started(main, MyTalkActivity.class)).setup().get();
        // Row 0 of the student's own posts is the newest, the one just made.
        row((RecyclerView) mine.findViewById(R.id.mRecyclerView_myCrad), 0).performClick();
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class,
                started(mine, CardDetailsActivity.class)).setup().get();
        RecyclerView post = (RecyclerView) details.findViewById(R.id.mRecyclerView_cardDetails);
        // Two items, the post header and the footer, as the post has no comments.
        TestSupport.waitUntil(() -> post.getAdapter().getItemCount() == 2);
        assertEquals("新帖子|张小明|", texts(row(post, 0)).substring(0, "新帖子|张小明|".length()));
        ViewGroup photos = row(post, 0).findViewById(R.id.nineGridImageView_details1);
        assertEquals(3, photos.getChildCount());
        // Unlike the list thumbnail, this picture is compared by colour, which pictureColour
        // supports only for an uncropped picture.
        assertEquals(PHOTO, TestSupport.pictureColour((ImageView) photos.getChildAt(0)));
    }
}
