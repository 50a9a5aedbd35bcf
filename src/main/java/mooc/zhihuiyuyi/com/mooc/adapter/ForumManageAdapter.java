/*
 * Lists forum topics in two row kinds chosen by each item's type. Type 1 rows show only the title.
 * Type 0 rows show the author, title, content, view and reply counts, avatar, and up to two
 * thumbnails. The multi-item base adapter takes the type from the bean and inflates the layout
 * registered for it in the constructor. An empty first thumb path hides both images; otherwise the
 * first image is shown, and the second appears only when the list holds exactly two entries.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.ForumManageBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

public class ForumManageAdapter extends BaseMultiItemQuickAdapter<ForumManageBean.DataBean, BaseViewHolder> {

    /**
     * Item-type codes; a bean reporting any other value reaches the empty default branch and its
     * row is left unfilled.
     */
    private final int typeTop = 1;
    private final int typeNormal = 0;

    /**
     * 构造方法 传入泛型List
     */
    public ForumManageAdapter(List data) {
        super(data);
        addItemType(typeTop, R.layout.fragment_classchat_tabfragment_itemtop);
        addItemType(typeNormal, R.layout.fragment_classchat_tabfragment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumManageBean.DataBean item) {
        bindForum(helper, item);
    }


    //绑定话题控件

    protected void bindForum(BaseViewHolder helper, ForumManageBean.DataBean item) {
        // The holder carries the type that the base adapter used to choose this row's layout, so
        // each branch only touches views that exist in that layout.
        switch (helper.getItemViewType()) {
            case typeNormal:
                helper.setText(R.id.user_name_BBSitem, item.getUser_name())
                        .setText(R.id.forum_title_BBSitem, item.getForum_title())
                        .setText(R.id.forum_content_BBSitem, item.getForum_content())
                        .setText(R.id.forum_countview_BBSitem, item.getForum_countview())
                        .setText(R.id.forum_replynum_BBSitem, item.getForum_replynum());
                Logger.debug("getForum_content", "" + item.getForum_content());

                // The avatar path is appended to the fixed server base and passed through
                // UrlBuilder, like the thumbnails below.
                ImageLoader2.loadUrl(mContext,
                        UrlBuilder.build("http://admin.example/" + item.getUser_avatar()),
                        helper.getView(R.id.forum_userimg_BBSitem)
                );
                // Both image views are fetched up front because every branch below sets their
                // visibility, which a recycled row would otherwise keep from its previous topic.
                ImageView image1 = helper.getView(R.id.imageView_BBSitem_img1);
                ImageView image2 = helper.getView(R.id.imageView_BBSitem_img2);
                // The thumb list must hold at least one entry, since its first element is read
                // unconditionally. A blank first path counts as having no images.
                if (item.getForum_thumb().get(0).equals("")) {
                    image1.setVisibility(View.GONE);
                    image2.setVisibility(View.GONE);
                } else {
                    String img1 = item.getForum_thumb().get(0);
                    image1.setTag(R.id.image_tag1, img1);
                    if (image1.getTag(R.id.image_tag1).equals(img1)) {
                        // The image is loaded from the server base plus its path and then made
                        // visible, undoing a GONE left by a recycled row.
                        ImageLoader2.loadUrlWithPlaceholder(mContext,
                                UrlBuilder.build("http://admin.example/" + img1),
                                image1);
                        image1.setVisibility(View.VISIBLE);
                        Logger.debug("MultipleItemAdapterForu", "zou1________" + img1);
                    } else {
                        ImageLoader2.loadUrlWithPlaceholder(mContext,
                                UrlBuilder.build("http://admin.example/" + image1.getTag(R.id.image_tag1)),
                                image1);
                        image1.setVisibility(View.GONE);
                        Logger.debug("MultipleItemAdapterForu", "zou11________" + img1);
                    }

                    // Only a list of exactly two entries shows the second image. One entry, or
                    // three or more, hides it, and entries past the second are never displayed.
                    if (item.getForum_thumb().size() == 2) {
                        String img2 = item.getForum_thumb().get(1);
                        image2.setTag(R.id.image_tag2, img2);
                        Logger.debug("MultipleItemAdapterForu", "zou2________" + img2);
                        if (image2.getTag(R.id.image_tag2).equals(img2)) {
                            ImageLoader2.loadUrlWithPlaceholder(mContext,
                                    UrlBuilder.build("http://admin.example/" + img2),
                                    image2);
                            image2.setVisibility(View.VISIBLE);
                            Logger.debug("MultipleItemAdapterForu", "zou22________" + img2);
                        } else {
                            ImageLoader2.loadUrlWithPlaceholder(mContext,
                                    UrlBuilder.build("http://admin.example/" + image2.getTag(R.id.image_tag2)),
                                    image2);
                            image2.setVisibility(View.GONE);
                            Logger.debug("MultipleItemAdapterForu", "zou22________" + img2);
                        }

                    } else {
                        // Hidden explicitly because the view may be recycled from a row that
                        // showed a second image.
                        image2.setVisibility(View.GONE);
                        Logger.debug("MultipleItemAdapterForu", "zou2!!!!________" + null);
                    }
                }
                break;
            case typeTop:
                // Top rows set only their title, since the other fields exist only in the normal
                // layout.
                helper.setText(R.id.user_title_BBSitem1, item.getForum_title());
                break;
            default:
                break;
        }
    }
}
