/*
 * Shows a tab strip and a pager of discussion boards. When the view is created, it binds the
 * layout and links the tabs and pager so each follows the other. It then requests the board list.
 * Each board returned adds one tab and one ForumFragment page in the same pass, so tab i and page
 * i always refer to the same board. The same response builds a name-to-id map, which is packed
 * into an intent for the posting screen; the floating button opens that screen only once this has
 * happened. The request is disposed and the bindings are released when the view is destroyed.
 */
package mooc.zhihuiyuyi.com.mooc.classchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.ForumFragmentAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.PlateBean;
import mooc.zhihuiyuyi.com.mooc.beans.SerializableMap;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.SendCardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.classchat.fragment.ForumFragment;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.search.SearchAllActivity;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class ClassChatFragment extends BaseRxFragment {

    @BindView(R.id.mTabLayout_classChat)
    TabLayout mTabLayoutClassChat;
    @BindView(R.id.mViewPager_classChat)
    ViewPager mViewPagerClassChat;
    @BindView(R.id.title_toolbar_main)
    TextView titleToolbarMain;
    @BindView(R.id.button_afterclassfragment)
    FloatingActionButton buttonAfterclassfragment;
    private Unbinder unbinder;
    private ForumFragmentAdapter pagerAdapter;
    private Intent sendIntent;
    /**
     * Holds the board-list subscription so onDestroyView can dispose it.
     */
    private Disposable plateRequest;
    private String tag = "ClassChatFragment";
    /**
     * Set only after a successful response, because sendIntent stays null until then. A failed
     * request leaves this false, so the button does nothing.
     */
    private boolean dataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classchat, container, false);
        // Binding has to come before initViews, which uses the bound tab layout and pager.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Runs after initViews because the success handler adds pages to pagerAdapter, which
        // initViews creates.
        loadPlates();
        return view;
    }

    private void loadPlates() {
        Logger.debug("Logsss","啊大师大师");
        addUntilDestroy(plateRequest = RetrofitClient.getInstance(getActivity())
                .getApiService()
                .getPlateList()
                .flatMap(new Function<PlateBean, Observable<List<PlateBean.DataBean>>>() {
                    @Override
                    public Observable<List<PlateBean.DataBean>> apply(PlateBean plateBean) throws Exception {
                        // Wraps the response's data array as a list, so the subscriber gets all
                        // boards in a single emission.
                        return Observable.just(Arrays.asList(plateBean.getData()));
                    }
                })
                .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<List<PlateBean.DataBean>>() {
                    @Override
                    public void accept(List<PlateBean.DataBean> list) throws Exception {
                        //初始化fragment集合
                        SerializableMap serializableMap = new SerializableMap();
                        Map<String,String> plateNames = new HashMap<>();
                        for (int index = 0; index < list.size(); index++) {
                            Logger.debug("LogsssIS", "" + index);
                            // The tab and the page for a board are added together, which keeps tab
                            // positions and pager positions aligned for onPageSelected and the tab
                            // listener.
                            TabLayout.Tab tab = mTabLayoutClassChat.newTab();
                            tab.setText(list.get(index).getPlate_name());
                            mTabLayoutClassChat.addTab(tab);
                            ForumFragment forumFragment = new ForumFragment();
                            Bundle bundle = new Bundle();
                            // The page learns which board to show from the board id passed under
                            // the "type" key.
                            bundle.putString("type", list.get(index).getPlate_id());
                            forumFragment.setArguments(bundle);
                            pagerAdapter.addFragment(forumFragment);
                            // The map is keyed by display name, so boards that share a name keep
                            // only the later id. For example, boards (A,1), (B,2), (A,3) give
                            // {A=3, B=2}.
                            plateNames.put(list.get(index).getPlate_name(), list.get(index).getPlate_id());
                        }
                        dataLoaded = true;
                        serializableMap.setStringMap(plateNames);
                        // The intent is built once per successful load and reused for every button
                        // click, with the board map under the "plate_name" key.
                        sendIntent = new Intent(getActivity(), SendCardDetailsActivity.class);
                        sendIntent.putExtra("plate_name", serializableMap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged: no tabs or pages are added, and dataLoaded stays
                        // false.
                        Logger.debug("LogsssA", throwable.getMessage());
                    }
                }));
    }

    private void initViews() {
        titleToolbarMain.setText("下课聊");

        pagerAdapter = new ForumFragmentAdapter(getChildFragmentManager());
        mViewPagerClassChat.setAdapter(pagerAdapter);

        mViewPagerClassChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when a page is swiped. The listener added below
                // moves the pager when a tab is tapped, which completes the two-way link.
                mTabLayoutClassChat.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayoutClassChat.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPagerClassChat));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The plate list fills this view, so its request ends with it; a new view loads it again.
        plateRequest.dispose();
        unbinder.unbind();
    }

    @OnClick(R.id.button_afterclassfragment)
    public void onClick() {
        // Clicks that come before the board list arrives, or after it has failed, are ignored.
        if (dataLoaded) {
            getContext().startActivity(sendIntent);
        }
    }

    @OnClick({R.id.notice_toolbar_main, R.id.search_toolbar_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The notice item only shows a toast; the search item opens SearchAllActivity.
            case R.id.notice_toolbar_main:
                ToastUtils.showShort(getActivity(), "暂未开通!");
                break;
            case R.id.search_toolbar_main:
                startActivity(new Intent(getContext(), SearchAllActivity.class));
                break;
        }
    }
}
