/*
 * Shows two tabs, MyCardFragment and MyNotiFragment, in a ViewPager linked to a TabLayout, under a
 * toolbar whose back icon closes the screen. onCreate binds the views, then sets the toolbar text
 * and font, then builds the pager. The pager adapter gets the titles array and the fragments list,
 * and the tab labels come from it.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.TabFragmentPagerAdapter;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.mine.fragment.MyCardFragment;
import mooc.zhihuiyuyi.com.mooc.mine.fragment.MyNotiFragment;

/**
 * Describe: 我的下课聊
 */

public class MyTalkActivity extends BaseRxActivity {

    @BindView(R.id.mTabLayout_MineClassChat)
    TabLayout mTabLayoutMineClassChat;
    @BindView(R.id.mViewPager_MineClassChat)
    ViewPager mViewPagerMineClassChat;

    /**
     * titles[i] labels fragments.get(i), so both must keep the same length and order: index 0 is
     * MyCardFragment and index 1 is MyNotiFragment.
     */
    private static final String[] titles = {"我的帖子", "我的提醒"};

    /**
     * Filled only by initViewPager, which onCreate calls once.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.back_toolbar)
    TextView backToolbar;

    private void initToolbar() {
        titleToolbar.setText("我的下课聊");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        backToolbar.setTypeface(typeface);
    }

    private void initViewPager() {
        MyCardFragment myCardFragment = new MyCardFragment();
        MyNotiFragment myNotiFragment = new MyNotiFragment();
        fragments.add(myCardFragment);
        fragments.add(myNotiFragment);
        mViewPagerMineClassChat.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Builds the tabs from the adapter's pages and titles, one tab for each of the two pages.
        mTabLayoutMineClassChat.setupWithViewPager(mViewPagerMineClassChat);
        mViewPagerMineClassChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0 or 1, and each has a tab, so getTabAt returns a tab to select.
                mTabLayoutMineClassChat.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_afterclass);
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
    }

    /**
     * Takes no View, which matches the binding calling it with no argument.
     */
    @OnClick(R.id.back_toolbar)
    public void onViewClicked() {
        finish();
    }


}
