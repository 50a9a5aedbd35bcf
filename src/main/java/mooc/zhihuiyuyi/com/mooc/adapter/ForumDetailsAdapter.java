/*
 * Renders a forum thread as a mixed list: a detail row for the post itself, and comment rows, each
 * type with its own layout. The base library calls convert for each row, which casts the item to
 * the forum data bean and hands it to bindDetail. bindDetail switches on the holder's view type.
 * For a post it fills the title, author, content, time, avatar and image grid. For a comment it
 * fills the author, the emoji-rendered content, the reply count, the floor, the avatar and an
 * inline list of replies. One nine-grid adapter instance is shared by all detail rows and turns
 * image paths into loaded thumbnails.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.ForumDetailsBean;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

public class ForumDetailsAdapter extends BaseMultiItemQuickAdapter {

    /**
     * These type codes are registered against the layouts in the constructor; each data item must
     * report one of them so the library inflates the matching layout and bindDetail takes the
     * matching branch.
     */
    private final int itemTypeDetail=1;
    private final int itemTypeComment=2;
    /**
     * A single instance serves every detail row; it keeps no per-row state and only converts each
     * path it is handed into a loaded image.
     */
    private NineGridImageViewAdapter<String> nineGridAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String url) {
            // Image paths are relative, so each is prefixed with the fixed host and passed through
            // UrlBuilder before loading, with a placeholder shown meanwhile.
            ImageLoader2.loadUrlWithPlaceholder(context, UrlBuilder.build("http://admin.example/" + url), imageView);
        }


        // This override and onItemImageClick only delegate to the library's defaults: a plain
        // ImageView per cell and its default tap handling.
        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int position, List<String> list) {
            super.onItemImageClick(context, imageView, position, list);
        }
    };

    /**
     * The list is raw; convert casts every element to ForumDetailsBean.DataBean, so the list must
     * hold only that type.
     */
    public ForumDetailsAdapter(List data) {
        super(data);

        /**
         * 第一个item为detail
         * 第二个item为comment
         */
        addItemType(itemTypeDetail,R.layout.activity_classchat_card_details_item1);
        addItemType(itemTypeComment,R.layout.activity_classchat_card_details_item2);
    }

    protected void bindDetail(BaseViewHolder viewHolder, ForumDetailsBean.DataBean item) {
        switch (viewHolder.getItemViewType()){
            case itemTypeDetail:
                viewHolder.setText(R.id.forum_title_details1, item.getForum_title())
                        .setText(R.id.forum_username_details1, item.getForum_user().getUser_name())
                        .setText(R.id.forum_content_details1, item.getForum_content())
                        .setText(R.id.forum_createtime_details1, item.getForum_createtime());
                ImageLoader2.loadUrl(mContext, UrlBuilder.build("http://admin.example/" +
                                item.getForum_user().getUser_avatar()),
                        viewHolder.getView(R.id.forum_user_avatar_details1));
                // The image grid is filled only when the first image path is non-empty; an empty
                // first entry marks a post with no pictures.
                if (!item.getForum_imageurl().get(0).equals("")) {
                    NineGridImageView nineGridImageView = viewHolder.getView(R.id.nineGridImageView_details1);
                    // The paths are copied into a fresh list, and that copy is what the grid view
                    // receives.
                    List<String> images = new ArrayList<>();
                    images.addAll(item.getForum_imageurl());
                    nineGridImageView.setAdapter(nineGridAdapter);
                    nineGridImageView.setImagesData(images);
                }
                break;
            case itemTypeComment:
                TextView textView_Item = viewHolder.getView(R.id.forumcomment_content_details2);
                // EmojiUtil turns the raw comment text into a SpannableString built against this
                // TextView, and the chain below sets that spannable rather than the raw text.
                SpannableString spannableString = EmojiUtil.toEmojiSpannable(mContext, textView_Item, item.getForumcomment_content());
                viewHolder.setText(R.id.user_name_details2, item.getForumcomment_user().getUser_name())
                        .setText(R.id.forumcomment_content_details2, spannableString)
                        .setText(R.id.forumcomment_replayNum_details2,"共"+item.getForumcomment_replaynum()+"条回复")
                        .setText(R.id.forumcomment_floor_details2,item.getForumcomment_floor()+"楼")
                        .addOnClickListener(R.id.forumcomment_replayNum_details2)
                .addOnClickListener(R.id.forumReply_details2);
                ImageLoader2.loadUrl(mContext, UrlBuilder.build("http://admin.example/" +
                        item.getForumcomment_user().getUser_avatar()),
                        viewHolder.getView(R.id.forum_user_avatar_details2));
                viewHolder.setText(R.id.forumcomment_createtime_details2, item.getForumcomment_createtime());
                if(item.getForumcomment_replay()!=null){
                    Logger.debug("MultipleItemAdapterForuSSSS","总"+item.getForumcomment_replay().size());
                    Logger.debug("MultipleItemAdapterForuSSSS","大小"+item.getForumcomment_replaynum());
                    LinearLayout linearLayout_replayNameContent = viewHolder.getView(R.id.linearLayout_replayNameContent_details2);
                    // Clearing first is needed because holders are recycled; without it, reply
                    // lines from an earlier comment would pile up above this one's.
                    linearLayout_replayNameContent.removeAllViews();
                    // One LayoutParams object is shared by every reply TextView, each with a
                    // 10-pixel top margin.
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    for(int i=0;i<item.getForumcomment_replay().size();i++){
                        TextView textView=new TextView(mContext);
                        layoutParams1.setMargins(0, 10, 0, 0);
                        textView.setLayoutParams(layoutParams1);
                        // Each reply is shown as one line of the form name:content.
                        textView.setText(item.getForumcomment_replay().get(i).getForumcomment_user().getUser_name()+":"+item.getForumcomment_replay().get(i).getForumcomment_content());
                        linearLayout_replayNameContent.addView(textView);
                    }
                    // The reply block is shown only when a reply list exists; a null list sets it
                    // to GONE, so it takes no space in the row.
                    viewHolder.getView(R.id.mRelativeLayout_details2).setVisibility(View.VISIBLE);
                }else {
                    viewHolder.getView(R.id.mRelativeLayout_details2).setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDetail(helper,(ForumDetailsBean.DataBean)item);
    }
}
