package mooc.zhihuiyuyi.com.mooc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.v;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.classchat.fragment.ForumFragment;

public class ForumFragmentAdapter extends v {

    private List<ForumFragment> fragments = new ArrayList<>();

    public ForumFragmentAdapter(r fm) {
        super(fm);
    }

    public void addFragment(ForumFragment fragment) {
        fragments.add(fragment);
        c();
    }

    @Override
    public Fragment a(int position) {
        return getFragment(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // pages are kept alive instead of being destroyed
    }

    public ForumFragment getFragment(int position) {
        return fragments.get(position);
    }


}
