/*
 * Home tab fragment: onCreateView binds views, builds the adapters in initViews, then starts two
 * independent requests in loadHomeData, one for recommended and major course lists and one for
 * banner slides. A response with state 1 goes to bindHomeData or bindSliderData, which fill the
 * adapters and toggle section visibility; any other state or an error shows a toast. Clicking a
 * course in either the major list or the recommend grid opens StudentVideoStudy with that course
 * id. Both subscriptions are handed to addUntilDestroy, and the ButterKnife Unbinder is released
 * in onDestroyView.
 */
package mooc.zhihuiyuyi.com.mooc.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.MajorListAdapter;
import mooc.zhihuiyuyi.com.mooc.adapter.RecommendGridAdapter;
import mooc.zhihuiyuyi.com.mooc.adapter.BannerPagerAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.HomePageBean;
import mooc.zhihuiyuyi.com.mooc.beans.HomePageSliderBean;
import mooc.zhihuiyuyi.com.mooc.mine.listener.CourseClickListener;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.search.SearchAllActivity;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;
import mooc.zhihuiyuyi.com.mooc.view.MyGridView;
import mooc.zhihuiyuyi.com.mooc.view.MyListView;

public class HomePageFragment extends BaseRxFragment {
    /**
     * Created in initViews before any request starts, then given data by the bind methods.
     */
    private BannerPagerAdapter bannerAdapter;
    private RecommendGridAdapter recommendAdapter;
    private MajorListAdapter courseAdapter;

    @BindView(R.id.title_toolbar_home_main)
    ImageView mTitleToolbarHomeMain;
    @BindView(R.id.notice_toolbar_home_main)
    ImageView mNoticeToolbarHomeMain;
    @BindView(R.id.search_toolbar_home_main)
    ImageView mSearchToolbarHomeMain;
    @BindView(R.id.LinearLayout_homepage_recommend)
    LinearLayout mLinearLayoutHomepageRecommend;
    @BindView(R.id.ListView_homepage_Fragment)
    MyListView mListViewHomepageFragment;
    @BindView(R.id.LinearLayout_homepage_no_empty)
    LinearLayout mLinearLayoutHomepageNoEmpty;
    @BindView(R.id.Viewpager_ListView_homepage)
    ViewPager mViewpagerListViewHomepage;
    @BindView(R.id.MyGridView_homepage_new)
    MyGridView mMyGridViewHomepageNew;

    private Unbinder unbinder;
    /**
     * Set only by clicks in the major course list; grid clicks do not change it.
     */
    private String selectedCourseId;

    /**
     * Each list is replaced by the latest server response; recommendList also maps a grid position
     * to its course id.
     */
    private List<HomePageSliderBean.DataBean> sliderList = new ArrayList<>();
    private List<HomePageBean.DataBean.RecommendBean> recommendList = new ArrayList<>();
    private List<HomePageBean.DataBean.MajorBean> majorList = new ArrayList<>();
    /**
     * Holds only the majors that have at least one course, rebuilt on every bindHomeData.
     */
    private List<HomePageBean.DataBean.MajorBean> majorCourseList = new ArrayList<>();

    /**
     * The two requests are handled separately, so either can answer first and one failing does not
     * stop the other from filling its section.
     */
    private void loadHomeData() {
        //主页数据
        addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().getHomePage()
                .compose(RxSchedulers.<HomePageBean>applySchedulers()).subscribe(new Consumer<HomePageBean>() {
            @Override
            public void accept(HomePageBean data) throws Exception {
                Logger.debug("moocNewTest", "获取的首页信息：****" + data.toString());
                // Only state 1 counts as success; any other value gets the same toast as a network
                // failure.
                if (data.getState() == 1) {
                    bindHomeData(data);
                } else {
                    ToastUtils.showShort(getActivity(),"服务器错误，请稍后再打开程序！");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error message is logged before the toast, unlike the slider request, which
                // only toasts.
                Logger.debug("moocNewTest", "获取的首页信息：****" + throwable.getMessage());
                ToastUtils.showShort(getActivity(),"服务器错误，请稍后再打开程序！");
            }
        }));

        //首页轮播图
        addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().getSlideList()
                .compose(RxSchedulers.<HomePageSliderBean>applySchedulers()).subscribe(new Consumer<HomePageSliderBean>() {
            @Override
            public void accept(HomePageSliderBean data) throws Exception {
                Logger.debug("moocNewTest", "获取的轮播图：****" + data.toString());
                if (data.getState() == 1) {
                    bindSliderData(data);
                } else {
                    ToastUtils.showShort(getActivity(),"服务器错误，请稍后再打开程序！");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(getActivity(),"服务器错误，请稍后再打开程序！");
            }
        }));

    }

    //初始化数据
    private void initViews() {
        // All three adapters start empty and get data only when the responses arrive.
        courseAdapter = new MajorListAdapter(getActivity());
        bannerAdapter = new BannerPagerAdapter(getActivity());
        recommendAdapter = new RecommendGridAdapter(getActivity());

        //适配课程
        mListViewHomepageFragment.setAdapter(courseAdapter);
        // A null divider removes the row separators.
        mListViewHomepageFragment.setDivider(null);
        courseAdapter.setOnCourseClickListener(new CourseClickListener() {
            @Override
            public void onCourseClick(HomePageBean.DataBean.MajorBean.CourseBean course) {
                selectedCourseId = course.getCourse_id();
                Logger.debug("haha","course_id"+selectedCourseId );
                openCourseVideo(selectedCourseId);
            }
        });
        //适配推荐
        mMyGridViewHomepageNew.setAdapter(recommendAdapter);
        mMyGridViewHomepageNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes recommendList as last stored by bindHomeData, the same list
                // given to the grid adapter.
                openCourseVideo(recommendList.get(position).getCourse_id());
            }
        });
        //适配轮播图
        mViewpagerListViewHomepage.setAdapter(bannerAdapter);
    }

    /**
     * Filters majors with no courses, for example majors A with 3 courses, B with 0 and C with 1
     * give majorCourseList [A, C]. Sections are only ever hidden here and the empty panel only
     * ever shown, so a later non-empty response does not undo an earlier hide.
     */
    private void bindHomeData(HomePageBean homePage) {
        majorList = homePage.getData().getMajor();
        // Clearing first keeps a repeated response from appending the same majors again.
        majorCourseList.clear();
        for (int i = 0; i < majorList.size(); i++) {
            if (majorList.get(i).getCourse().size() != 0) {
                majorCourseList.add(majorList.get(i));
            }
        }
        recommendList = homePage.getData().getRecommend();
        if (recommendList.size() == 0) {
            mLinearLayoutHomepageRecommend.setVisibility(View.GONE);
        }else{
            recommendAdapter.setRecommends(recommendList);
        }
        if(majorCourseList.size()==0){
            mListViewHomepageFragment.setVisibility(View.GONE);
        }else{
            courseAdapter.setMajors(majorCourseList);
        }
        // The empty panel appears only when both the recommend grid and the course list are
        // hidden.
        if(recommendList.size()==0&&majorCourseList.size()==0){
            mLinearLayoutHomepageNoEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds one ImageView per slide, loading each slide_src appended to a fixed server base URL.
     */
    private void bindSliderData(HomePageSliderBean sliderBean) {
        sliderList = sliderBean.getData();
        List<ImageView> pictures = new ArrayList<>();
        for (int i = 0; i < sliderList.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            // The background resource shows behind the image while it loads; FIT_XY stretches the
            // picture to fill the page.
            imageView.setBackgroundResource(R.mipmap.bg_nopic_s);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader2.loadUrlWithPlaceholder(getActivity(),"http://admin.server.example/"
                    + sliderList.get(i).getSlide_src(), imageView);
            pictures.add(imageView);
        }
        // Hands the whole new page list to the banner adapter.
        bannerAdapter.setImages(pictures);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Views must be bound before initViews attaches adapters to them, and the adapters must
        // exist before loadHomeData's callbacks fill them.
        unbinder = ButterKnife.bind(this, view);
        //初始化适配器，listview和gridview
        initViews();
        //获取网络数据
        loadHomeData();
        return view;
    }

    /**
     * Shared by the course-list and grid click paths; course_id travels as the "course_id" extra.
     */
    public void openCourseVideo(String course_id) {
        Intent intent = new Intent(getActivity(), StudentVideoStudy.class);
        intent.putExtra("course_id", course_id);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and toolbar listeners set up in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.notice_toolbar_home_main, R.id.search_toolbar_home_main})
    public void onViewClicked(View view) {
        // Notice only shows a toast; search opens SearchAllActivity.
        switch (view.getId()) {
            case R.id.notice_toolbar_home_main:
                ToastUtils.showShort(getActivity(),"敬请期待！");
                break;
            case R.id.search_toolbar_home_main:
                startActivity(new Intent(getContext(), SearchAllActivity.class));
                break;
        }
    }
}
