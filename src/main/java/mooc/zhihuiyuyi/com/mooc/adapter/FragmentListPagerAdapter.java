/*
 * Feeds a list of BaseFragment pages to a ViewPager, returning the entry at each position and the
 * list size as the page count.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import mooc.zhihuiyuyi.com.mooc.bases.BaseFragment;
import mooc.zhihuiyuyi.com.mooc.util.Logger;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
	
	List<BaseFragment> fragments;
	
	public FragmentListPagerAdapter(FragmentManager fm,List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only logs the container id; the superclass is not called, so the fragment is not
		// detached when its page leaves the kept range.
		Logger.debug("ssshhhh222", "container"+container.getId());
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

}
