/*
 * Lists the user's own forum posts, one card each, from a single layout. convert casts each item
 * to MyForum.DataBean, and bindForumItem fills in the title, content, time, reply count and plate
 * id. It then applies an icon font to two icon TextViews and shows up to two thumbnail images. The
 * icon typeface is read from assets on the first bind and kept in a field, so every later row
 * reuses it.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.MyForum;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

public class MyForumAdapter extends BaseQuickAdapter  {

    /**
     * Stays null until the first bind, then is shared by every row.
     */
    private Typeface iconTypeface; // 图标字体

    public MyForumAdapter(List data) {
        super(R.layout.fragment_my_card_item, data);
    }

    protected void bindForumItem(BaseViewHolder viewHolder, MyForum.DataBean forum) {
        viewHolder.setText(R.id.forum_title_myCard, forum.getForum_title())
                .setText(R.id.forum_forum_content, forum.getForum_content())
                .setText(R.id.forum_createtime_myCrad, forum.getForum_createtime())
                .setText(R.id.forum_replynum_myCard, forum.getForum_replynum())
                .setText(R.id.forum_plateid_myCrad, forum.getForum_plateid());

        // Reading the font file from assets only once avoids repeating that work on every bind.
        if (iconTypeface == null) {
        iconTypeface = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

        TextView commentIcon = viewHolder.getView(R.id.ic_forum_replynum_comment);
        TextView timeIcon = viewHolder.getView(R.id.ic_forum_replynum_time);
        commentIcon.setTypeface(iconTypeface);
        timeIcon.setTypeface(iconTypeface);

        // Both image views are always set to VISIBLE or GONE below, so a recycled card never keeps
        // the previous post's visibility.
        ImageView forumImage1 = viewHolder.getView(R.id.ImageView1_myCard_item);
        ImageView forumImage2 = viewHolder.getView(R.id.ImageView2_myCard_item);

        // An empty first thumbnail path means the post has no images, and both views are hidden.
        if (!forum.getForum_thumb().get(0).equals("")) {
            String url1 = forum.getForum_thumb().get(0);
            // The URL is stored on the view under its own id-keyed tag before it is loaded.
            forumImage1.setTag(R.id.image_tag1, url1);
            if (forumImage1.getTag(R.id.image_tag1).equals(url1)) {
                // Thumbnails load without caching; the relative path is prefixed with the fixed
                // host and passed through UrlBuilder.
                ImageLoader2.loadUrlNoCache(mContext,UrlBuilder.build("http://admin.example/"+url1),forumImage1);
                forumImage1.setVisibility(View.VISIBLE);
                Logger.debug(TAG, "zou1________" + url1);
            } else {
                forumImage1.setVisibility(View.GONE);
                Logger.debug(TAG, "zou11________" + url1);
            }

            // The second image appears only when there are exactly two thumbnails; any other
            // count, such as 1 or 3, hides it.
            if (forum.getForum_thumb().size() == 2) {
                String url2 = forum.getForum_thumb().get(1);
                forumImage2.setTag(R.id.image_tag2, url2);
                if (forumImage2.getTag(R.id.image_tag2).equals(url2)) {
                    ImageLoader2.loadUrlNoCache(mContext,UrlBuilder.build("http://admin.example/"+url2),forumImage2);
                    forumImage2.setVisibility(View.VISIBLE);
                } else {
                    forumImage2.setVisibility(View.GONE);
                }
            } else {
                forumImage2.setVisibility(View.GONE);
            }
        } else {
            // Reached when the first path is empty: neither image is shown.
            forumImage1.setVisibility(View.GONE);
            forumImage2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindForumItem(helper, (MyForum.DataBean) item);
    }

}
