/*
 * Shows each exam paper as a row with its name, its description and a cover image that is
 * stretched to fill its view and loaded through ImageLoader2's placeholder call.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.ExampaperBean;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.UrlBuilder;

/**
 * 考试分类 Adapter
 */
public class ExampaperAdapter extends BaseQuickAdapter<ExampaperBean.DataBean, BaseViewHolder> {

    public ExampaperAdapter(ArrayList<ExampaperBean.DataBean> exampapers) {
        super(R.layout.fragment_testlibrary_item, exampapers);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExampaperBean.DataBean item) {
        bindExampaper(helper, item);
    }

    protected void bindExampaper(BaseViewHolder helper, ExampaperBean.DataBean item) {
        helper.setText(R.id.title_testlibrary_item, item.getExampaper_name())
                .setText(R.id.content_testlibrary_item, item.getExampaper_description());
        ImageView img = helper.getView(R.id.exampaper_img_testlibrary_item);
        // FIT_XY scales the picture to the view's bounds on both axes without keeping its aspect
        // ratio, so covers of any shape fill the same slot.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cover path is joined to the fixed server base before UrlBuilder builds the address.
        ImageLoader2.loadUrlWithPlaceholder(mContext,
                UrlBuilder.build("http://admin.example/" + item.getExampaper_img()),
                img);
    }
}
