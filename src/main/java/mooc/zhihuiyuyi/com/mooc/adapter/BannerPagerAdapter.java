/*
 * Serves a list of ready-made ImageViews as ViewPager pages: instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, isViewFromObject matches
 * by identity, and destroyItem removes it again.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<ImageView> images = new ArrayList<>();

    private Context context;

    public BannerPagerAdapter(Context context) {

        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v = images.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    public void setImages(List<ImageView> images) {

        // Keeps the caller's list itself, not a copy; notifyDataSetChanged makes the pager re-read
        // getCount.
        this.images = images;

        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {

        return this.images != null ? this.images.size() : 0;
    }
}
