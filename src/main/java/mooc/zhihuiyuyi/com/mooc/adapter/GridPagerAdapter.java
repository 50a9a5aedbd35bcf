/*
 * Pages a ViewPager through a prebuilt list of GridViews. Each page's object key is the GridView
 * itself: it is added to the container when the page is shown and removed when the page is
 * destroyed, so isViewFromObject reduces to an identity check. Pages are only ever appended,
 * through addPages.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：GridView 的 ViewPager 的adapter
 */

public class GridPagerAdapter extends PagerAdapter {
    List<GridView> pages = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView gridView = pages.get(position);
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public void addPages(List<GridView> gridViews) {
        pages.addAll(gridViews);
        notifyDataSetChanged();
    }
}
