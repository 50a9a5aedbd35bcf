/*
 * Renders forum search results in two row kinds registered with BaseMultiItemQuickAdapter. Type 1
 * is a pinned post that shows only its title. Type 0 is a normal post with author, title,
 * emoji-rendered content, view and reply counts, and up to two thumbnails. The library picks each
 * row's layout from the item type that the bean reports, and convert hands every row to bindForum.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.SearchBean;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

public class SearchForumAdapter extends BaseMultiItemQuickAdapter<SearchBean.DataBean.ForumBean, BaseViewHolder> {
    //0与1做一一对应
    private final int topType = 1;
    private final int forumType = 0;

    public SearchForumAdapter(List<SearchBean.DataBean.ForumBean> data) {
        super(data);
        addItemType(topType, R.layout.activity_search_forum_item_top);
        addItemType(forumType, R.layout.activity_search_forum_item);
    }


    protected void bindForum(BaseViewHolder holder, SearchBean.DataBean.ForumBean forum) {
        SpannableString mess;
        String url;
        // The holder's view type is the bean's item type, which the library used to choose the
        // layout registered in the constructor.
        switch (holder.getItemViewType()) {
            case forumType://帖子
                //表情显示
                TextView textView = holder.getView(R.id.forum_content_forum_item);
                // The raw content is turned into a spannable with emoji images before it goes into
                // the same text view below.
                mess = EmojiUtil.toEmojiSpannable(mContext, textView, forum.getForum_content());

                holder
                        .setText(R.id.user_name_forum_item, forum.getForum_publishuserid())
                        .setText(R.id.forum_title_forum_item, forum.getForum_title())
                        .setText(R.id.forum_content_forum_item, mess)
                        .setText(R.id.forum_countview_forum_item, forum.getForum_countview())
                        .setText(R.id.forum_replynum_forum_item, forum.getForum_replynum());
                // getForum_thumb must be a non-null list with at least one entry, because entry 0
                // is read right after.
                Logger.debug("wbzdsadasdas", forum.getForum_thumb().size() + "");
                //显示图片  最多加载两张
                ImageView imageView1 = holder.getView(R.id.imageView_forum_item_img1);
                ImageView imageView2 = holder.getView(R.id.imageView_forum_item_img2);
                // An empty first entry means the post has no images, so both views are hidden even
                // if a second entry exists.
                if (forum.getForum_thumb().get(0).equals("")) {
                    //第一张图片不在那么隐藏两张
                    imageView1.setVisibility(View.GONE);
                    imageView2.setVisibility(View.GONE);
                } else {
                    //加载第一张图片
                    url = forum.getForum_thumb().get(0);
                    // Each image view stores the path it is asked to show under its own tag key.
                    imageView1.setTag(R.id.image_tag1, url);
                    if (imageView1.getTag(R.id.image_tag1).equals(url)) {
                        // The path is appended to a fixed host prefix, passed through
                        // UrlBuilder.build, and loaded without caching.
                        ImageLoader2.loadUrlNoCache(mContext, UrlBuilder.build("http://admin.courses.example/" + url), imageView1);
                        imageView1.setVisibility(View.VISIBLE);
                        Logger.debug("MultipleItemAdapterForu", "zou1________" + url);
                    } else {
                        imageView1.setVisibility(View.GONE);
                        Logger.debug("MultipleItemAdapterForu", "zou11________" + url);
                    }

                    // The second image is shown only when the list has exactly two entries. A list
                    // with three entries takes the else branch, and the second view stays hidden.
                    if (forum.getForum_thumb().size() == 2) {
                        String url2 = forum.getForum_thumb().get(1);
                        imageView2.setTag(R.id.image_tag2, url2);
                        Logger.debug("MultipleItemAdapterForu", "zou2________" + url2);
                        if (imageView2.getTag(R.id.image_tag2).equals(url2)) {
                            ImageLoader2.loadUrlNoCache(mContext, UrlBuilder.build("http://admin.courses.example/" + url2), imageView2);
                            imageView2.setVisibility(View.VISIBLE);
                            Logger.debug("MultipleItemAdapterForu", "zou22________" + url2);
                        } else {
                            imageView2.setVisibility(View.GONE);
                            Logger.debug("MultipleItemAdapterForu", "zou22________" + url2);
                        }

                    } else {
                        // Every branch sets visibility for both image views, so a recycled holder
                        // never shows an earlier post's picture.
                        imageView2.setVisibility(View.GONE);
                        Logger.debug("MultipleItemAdapterForu", "zou2!!!!________" + null);
                    }

                }
                break;
            case topType://置顶
                // Pinned rows fill only the title. Everything else in that layout is left as
                // inflated.
                holder.setText(R.id.user_title_question_item_top, forum.getForum_title());
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.DataBean.ForumBean forum) {
        // BaseMultiItemQuickAdapter calls this once per row, and the work happens in bindForum.
        bindForum(holder, forum);
    }


}
