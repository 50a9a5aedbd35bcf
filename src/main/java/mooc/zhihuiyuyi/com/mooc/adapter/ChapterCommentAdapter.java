/*
 * Binds each chapter comment row: the author's name, level and avatar, the comment text with emoji
 * turned into spans, the creation time, and any replies listed under it. The reply-count and reply
 * views are registered as child click targets, so taps on them go to the adapter's item-child
 * click callback and are not handled here. Replies are rebuilt from the item's children on every
 * bind. Their box is shown only when a children list is present.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.ChapterCommentBean;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

/**
 * 课程 评论列表 Adapter
 */
public class ChapterCommentAdapter extends BaseQuickAdapter<ChapterCommentBean.DataBean, BaseViewHolder> {

    /**
     * Every row inflates the same comment layout, and the list passed in becomes the adapter's
     * data.
     */
    public ChapterCommentAdapter(List<ChapterCommentBean.DataBean> data) {
        super(R.layout.fragment_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterCommentBean.DataBean item) {
        bindComment(helper,item);
    }


    //绑定评论控件
    protected void bindComment(BaseViewHolder helper, ChapterCommentBean.DataBean item) {
        TextView textView = helper.getView(R.id.forumcomment_content_details2);
        SpannableString spannableString = EmojiUtil.toEmojiSpannable(mContext, textView, item.getChapterchat_content());
        // The level gets an "LV." prefix, so level 3 reads "LV.3".
        helper.setText(R.id.user_name_details2,item.getChapterchat_username())
                .setText(R.id.forumcomment_content_details2, spannableString)
                .setText(R.id.forum_user_userlevel_details, "LV." + item.getChapterchat_userlevel())
                //添加每一个回复、回复按钮点击事件
                .addOnClickListener(R.id.forumcomment_replayNum_details2)
                .addOnClickListener(R.id.forumReply_details2);
        // The avatar path from the item is appended to the fixed server base and passed through
        // UrlBuilder before loading.
        ImageLoader2.loadUrl(mContext,
                UrlBuilder.build("http://admin.example/" + item.getChapterchat_useravatar()),
                helper.getView(R.id.forum_user_avatar_details2)
        );
        helper.setText(R.id.forumcomment_createtime_details2, item.getChapterchat_createtime());

        if (item.getChildren() != null){
            //评论内容盒子
            LinearLayout mLinearLayout = helper.getView(R.id.linearLayout_replayNameContent_details2);
            // Rows are recycled, so the replies of whichever comment this view showed before must
            // be removed before this comment's replies are added.
            mLinearLayout.removeAllViews();//删除所有先前的视图
            //内容盒子里面的子内容（局部内容评论）
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //若有回复内容，则添加进去回复TextView控件
            for (int j = 0; j < item.getChildren().size(); j++) {
                TextView contentchild = new TextView(mContext);
                // One LayoutParams object is shared by every reply view, and each reply gets a
                // 10-pixel top gap.
                mLayoutParams.setMargins(0,10,0,0);
                contentchild.setLayoutParams(mLayoutParams);
                // Each reply line reads "name:content", with the reply's author and text joined by
                // a colon and any emoji in it converted to spans.
                SpannableString spanReplayContent = EmojiUtil.toEmojiSpannable(mContext, contentchild, item.getChildren().get(j).getChapterchat_username() + ":"
                        + item.getChildren().get(j).getChapterchat_content());
                contentchild.setText(spanReplayContent);
                mLinearLayout.addView(contentchild);
            }
            // A non-null but empty children list still shows the reply box, just with no lines in
            // it; only a null list hides it.
            helper.getView(R.id.mRelativeLayout_details2).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.mRelativeLayout_details2).setVisibility(View.GONE);
        }
    }


}
