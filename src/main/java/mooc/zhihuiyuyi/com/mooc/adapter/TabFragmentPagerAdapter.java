/*
 * Feeds a ViewPager with a fixed list of fragments and tab titles given at construction. The page
 * count follows the fragment list, and getPageTitle reads the title array at the same index, so
 * the two are expected to line up; for example, three fragments need at least three titles.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles=new String[]{};
    private List<Fragment> fragments=new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance is returned each time for a given position.
        return fragments.get(position);
    }

    /**
     * With the base class skipped, fragments of pages that scroll out of range are neither removed
     * nor have their state saved, so they stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 空实现，不调用父类
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
