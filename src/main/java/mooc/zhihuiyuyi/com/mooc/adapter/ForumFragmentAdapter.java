/*
 * Supplies a ViewPager with ForumFragment pages from an in-memory list. Callers add pages with
 * addFragment, which also refreshes the pager, and getItem and getCount read straight from that
 * list.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.classchat.fragment.ForumFragment;

public class ForumFragmentAdapter extends FragmentStatePagerAdapter {

    private List<ForumFragment> fragments = new ArrayList<>();

    public ForumFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends at the end, so a page's position is its insertion order.
     */
    public void addFragment(ForumFragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept alive instead of being destroyed
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one.
     */
    public ForumFragment getFragment(int position) {
        return fragments.get(position);
    }


}
