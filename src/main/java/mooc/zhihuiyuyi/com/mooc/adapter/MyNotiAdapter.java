/*
 * Shows comments on forum posts as notification rows from a single layout. convert casts each item
 * to MyNotiBean.DataBean. bindNotiItem fills in the commenter's name, the time, the content, and
 * the title and plate of the commented post, then loads the commenter's avatar. The reply view is
 * registered as a child click target, so taps on it reach the adapter's item-child click listener
 * rather than the row click.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.MyNotiBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

public class MyNotiAdapter extends BaseQuickAdapter {
    public MyNotiAdapter(List data) {
        // The list is raw; every element must be a MyNotiBean.DataBean, because convert casts it
        // to that type.
        super(R.layout.fragment_my_noti_item, data);
    }

    protected void bindNotiItem(BaseViewHolder viewHolder, MyNotiBean.DataBean comment) {
        viewHolder.setText(R.id.userName_mynoti,comment.getUser().getUser_name())
                .setText(R.id.time_mynoti,comment.getForumcomment_createtime())
                .setText(R.id.content_mynoti,comment.getForumcomment_content())
                .setText(R.id.title_mynoti,comment.getForum().getForum_title())
                .setText(R.id.plate_mynoti,comment.getForum().getPlate_name())
                .addOnClickListener(R.id.reply_mynoti);

        // The avatar path is relative; it gets the fixed host prefix and goes through UrlBuilder
        // before ImageLoader2 loads it into the row's image view.
        ImageLoader2.loadUrl(mContext, UrlBuilder.build("http://admin.example/"+comment.getUser().getUser_avatar()),viewHolder.getView(R.id.user_img_mynoti));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNotiItem(helper,(MyNotiBean.DataBean) item);
    }
}
