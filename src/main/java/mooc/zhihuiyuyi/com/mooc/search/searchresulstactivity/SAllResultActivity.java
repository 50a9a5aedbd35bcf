/*
 * Runs one combined search for the text passed in the intent and lists matching courses, forum
 * posts and exam papers in three stacked sections, each with its own empty-state view. setupViews
 * reads the text, sets the loading status and starts loadSearchResults, which hands a successful
 * response to showResult. showResult inflates one row per result into each section's container.
 * Each row's click opens the course, post or paper screen with that item's id. The loading layout
 * moves from Loading to Success, Error or No_Network, and its reload hook repeats the request with
 * the same text.
 */
package mooc.zhihuiyuyi.com.mooc.search.searchresulstactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.SearchBean;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.testlibrary.activity.TestQuestionActivity;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;

public class SAllResultActivity extends BaseRxActivity {
    /**
     * Each numbered pair is a section container and its empty-state view: 1 for courses, 2 for
     * forum posts, 3 for exam papers.
     */
    @BindView(R.id.LinearLayout_Search_All_content_1)
    LinearLayout mLinearLayoutSearchAllContent1;
    @BindView(R.id.LinearLayout_Search_ALL_empty_1)
    LinearLayout mLinearLayoutSearchALLEmpty1;
    @BindView(R.id.LinearLayout_Search_All_content_2)
    LinearLayout mLinearLayoutSearchAllContent2;
    @BindView(R.id.LinearLayout_Search_ALL_empty_2)
    LinearLayout mLinearLayoutSearchALLEmpty2;
    @BindView(R.id.LinearLayout_Search_All_content_3)
    LinearLayout mLinearLayoutSearchAllContent3;
    @BindView(R.id.LinearLayout_Search_ALL_empty_3)
    LinearLayout mLinearLayoutSearchALLEmpty3;
    /**
     * Wraps the sections and switches between the loading, error, no-network and content statuses.
     */
    @BindView(R.id.LoadingLayout_All_Result)
    LoadingLayout mLoadingLayoutAllResult;
    @BindView(R.id.back_toolbar)
    TextView mBackToolbar;
    @BindView(R.id.title_toolbar)
    TextView mTitleToolbar;
    private Unbinder unbinder;

    /**
     * showResult points each of these at the list from the latest response rather than adding into
     * it.
     */
    private List<SearchBean.DataBean.ForumBean> forums = new ArrayList<>();
    private List<SearchBean.DataBean.CourseBean> courses = new ArrayList<>();
    private List<SearchBean.DataBean.QuestionBean> questions = new ArrayList<>();
    /**
     * Written row by row while showResult builds the sections, so afterwards they hold only the
     * last row's values.
     */
    private String courseId;
    private String forumId;
    private String questionId;
    private String questionCourseId;
    /**
     * Read from the intent extra "text"; null when the extra is absent, and sent to the request as
     * it is.
     */
    private String searchText;


    private void setupViews() {
        searchText = getIntent().getStringExtra("text");
        // loading state
        mLoadingLayoutAllResult.setStatus(LoadingLayout.Loading);
        // Without a network no request is made and the status goes straight to No_Network; a
        // reload from there still calls loadSearchResults.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadSearchResults();
        } else {
            // no network state
            mLoadingLayoutAllResult.setStatus(LoadingLayout.No_Network);
        }

        //设置按键
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");

        // An icon font loaded from assets makes the back text draw as an icon glyph; tapping it
        // closes the screen.
        mBackToolbar.setTypeface(mTypeFace);
        mBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleToolbar.setText("搜索结果");

        // Retry from the error or no-network status repeats the search with the same stored text.
        mLoadingLayoutAllResult.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadSearchResults();
            }
        });


    }

    /**
     * Fills the three sections from one response. Only state 1 counts as success. Any other state
     * shows a toast and the error status, whose retry runs the search again.
     */
    private void showResult(SearchBean searchBean) {

        if (searchBean.getState() == 1) {

            // Each section checks its own list size: an empty list shows only its empty view, and
            // a non-empty one shows only its container.
            if (searchBean.getData().getCourse().size() == 0) {
                mLinearLayoutSearchAllContent1.setVisibility(View.GONE);
                mLinearLayoutSearchALLEmpty1.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutSearchAllContent1.setVisibility(View.VISIBLE);
                mLinearLayoutSearchALLEmpty1.setVisibility(View.GONE);
                courses = searchBean.getData().getCourse();
                // Rows added by an earlier call (one that failed part way, before a retry) are
                // removed first.
                mLinearLayoutSearchAllContent1.removeAllViews();
                for (int i = 0; i < courses.size(); i++) {

                    // Inflated without a parent and then added to the course container below, one
                    // row per course.
                    View courseResultItem = LayoutInflater.from(SAllResultActivity.this)
                            .inflate(R.layout.search_course_item,
                                    null,
                                    false);
                    TextView SearchCourseItemTitle = courseResultItem.findViewById(R.id.search_course_item_title);
                    TextView SearchCourseItemteacher = courseResultItem.findViewById(R.id.search_course_item_teacher);
                    TextView SearchCourseItemContent = courseResultItem.findViewById(R.id.search_course_item_content);
                    ImageView SearchCourseItemImg = courseResultItem.findViewById(R.id.search_course_item_img);

                    SearchCourseItemTitle.setText(courses.get(i).getCourse_name());
                    // Shows the creator teacher id field as the response gives it; no name lookup
                    // happens here.
                    SearchCourseItemteacher.setText(courses.get(i).getCourse_create_teacher_id());
                    SearchCourseItemContent.setText(courses.get(i).getCourse_description());
                    // The cover path is appended to a fixed base address and loaded with a
                    // placeholder image.
                    ImageLoader2.loadUrlWithPlaceholder(this, "http://media.example/" + courses.get(i).getCourse_cover(), SearchCourseItemImg);

                    courseId = courses.get(i).getCourse_id();
                    // The listener captures this final copy, fixed for this iteration; reading the
                    // courseId field at click time would give the last row's id for every row.
                    final String itemCourseId = courseId;

                    courseResultItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the video study screen with this row's course id under the key
                            // course_id.
                            Intent intent = new Intent(SAllResultActivity.this, StudentVideoStudy.class);
                            intent.putExtra("course_id", itemCourseId);
                            startActivity(intent);
                        }
                    });
                    mLinearLayoutSearchAllContent1.addView(courseResultItem);
                }

            }

            if (searchBean.getData().getForum().size() == 0) {
                mLinearLayoutSearchAllContent2.setVisibility(View.GONE);
                mLinearLayoutSearchALLEmpty2.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutSearchAllContent2.setVisibility(View.VISIBLE);
                mLinearLayoutSearchALLEmpty2.setVisibility(View.GONE);

                forums = searchBean.getData().getForum();
                // Clears rows left by an earlier fill, as in the course section, so a retry does
                // not list posts twice.
                mLinearLayoutSearchAllContent2.removeAllViews();
                for (int i = 0; i < forums.size(); i++) {
                    View forumResultItem = LayoutInflater.from(SAllResultActivity.this)
                            .inflate(R.layout.activity_search_result_forum,
                                    null,
                                    false);
                    TextView SearchForumTitle = forumResultItem.findViewById(R.id.search_forum_title);
                    TextView SearchForumContent = forumResultItem.findViewById(R.id.search_forum_content);
                    TextView SearchForumCountview = forumResultItem.findViewById(R.id.search_forum_countview);
                    TextView SearchForumReplynum = forumResultItem.findViewById(R.id.search_forum_replynum);
                    ImageView SearchImageViewImg1 = forumResultItem.findViewById(R.id.search_imageView_img1);
                    ImageView SearchImageViewImg2 = forumResultItem.findViewById(R.id.search_imageView_img2);

                    SearchForumTitle.setText(forums.get(i).getForum_title());
                    SearchForumContent.setText(forums.get(i).getForum_content());
                    SearchForumCountview.setText(forums.get(i).getForum_countview());
                    SearchForumReplynum.setText(forums.get(i).getForum_replynum());

                    // Shows up to two thumbnails: an empty list hides both image views, one entry
                    // hides the second, and two or more fill both from entries 0 and 1 and ignore
                    // the rest; a list of three paths loads paths 0 and 1.
                    if (forums.get(i).getForum_thumb().size() == 0) {
                        SearchImageViewImg1.setVisibility(View.GONE);
                        SearchImageViewImg2.setVisibility(View.GONE);
                    } else if (forums.get(i).getForum_thumb().size() == 1) {
                        SearchImageViewImg2.setVisibility(View.GONE);
                        ImageLoader2.loadUrlWithPlaceholder(this,
                                "http://media.example/" + forums.get(i).getForum_thumb().get(0),
                                SearchImageViewImg1);
                    } else {
                        ImageLoader2.loadUrlWithPlaceholder(this,
                                "http://media.example/" + forums.get(i).getForum_thumb().get(0),
                                SearchImageViewImg1);
                        ImageLoader2.loadUrlWithPlaceholder(this,
                                "http://media.example/" + forums.get(i).getForum_thumb().get(1),
                                SearchImageViewImg2);
                    }

                    forumId = forums.get(i).getForum_id();
                    // Copied to a final local for the listener, for the same reason as the course
                    // id.
                    final String itemForumId = forumId;

                    forumResultItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the post detail screen with this post's id under the key aid.
                            Intent intent = new Intent(SAllResultActivity.this, CardDetailsActivity.class);
                            intent.putExtra("aid", itemForumId);
                            startActivity(intent);
                        }
                    });

                    mLinearLayoutSearchAllContent2.addView(forumResultItem);
                }
            }

            if (searchBean.getData().getQuestion().size() == 0) {
                mLinearLayoutSearchAllContent3.setVisibility(View.GONE);
                mLinearLayoutSearchALLEmpty3.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutSearchAllContent3.setVisibility(View.VISIBLE);
                mLinearLayoutSearchALLEmpty3.setVisibility(View.GONE);


                questions = searchBean.getData().getQuestion();
                mLinearLayoutSearchAllContent3.removeAllViews();
                for (int i = 0; i < questions.size(); i++) {

                    View questionResultItem = LayoutInflater.from(SAllResultActivity.this)
                            .inflate(R.layout.activity_search_result_question_item,
                                    null,
                                    false);
                    TextView SearchTextViewQuestion1 = questionResultItem.findViewById(R.id.search_TextView_question_1);
                    TextView SearchTextViewQuestion2 = questionResultItem.findViewById(R.id.search_TextView_question_2);
                    ImageView SearchImageViewQuestionImg = questionResultItem.findViewById(R.id.search_ImageView_question_img);

                    SearchTextViewQuestion1.setText(questions.get(i).getExampaper_name());
                    SearchTextViewQuestion2.setText(questions.get(i).getExampaper_description());
                    // Exam paper rows get a fixed background drawable instead of a loaded image.
                    SearchImageViewQuestionImg.setBackgroundResource(R.drawable.bg_textquestion);

                    questionId = questions.get(i).getExampaper_id();
                    questionCourseId = questions.get(i).getExampaper_courseid();
                    // Both ids are copied to finals so the listener sends this row's paper and its
                    // course, not the last row's.
                    final String itemQuestionId = questionId;
                    final String itemQuestionCourseId = questionCourseId;

                    questionResultItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the same extras as the question search screen's item click:
                            // exampaperid and courseid.
                            Intent intent = new Intent(SAllResultActivity.this, TestQuestionActivity.class);
                            intent.putExtra("exampaperid", itemQuestionId);
                            intent.putExtra("courseid", itemQuestionCourseId);
                            startActivity(intent);
                        }
                    });
                    mLinearLayoutSearchAllContent3.addView(questionResultItem);
                }
            }

            // success state
            mLoadingLayoutAllResult.setStatus(LoadingLayout.Success);


        } else {
            // The section views are not touched on this path; only a toast and the status change.
            ToastUtils.showShort(this, "获取搜索结果失败");
            // error state
            mLoadingLayoutAllResult.setStatus(LoadingLayout.Error);
        }


    }

    private void loadSearchResults() {
        // Sends the stored text to searchCourseByText; the subscription is handed to addRxDestroy
        // from the base class.
        addRxDestroy(RetrofitClient.getInstance(this).getApiService()
                .searchCourseByText(searchText)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<SearchBean>() {
                    @Override
                    public void accept(SearchBean searchBean) throws Exception {


                        Logger.debug("qwewewwew", searchBean.toString());
                        // If showResult throws while building rows, RxJava passes the exception to
                        // the error consumer below, which then sets the Error status.
                        showResult(searchBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // error state
                        mLoadingLayoutAllResult.setStatus(LoadingLayout.Error);
                        // Unlike a response with a state other than 1, a failure here shows no
                        // toast; it only sets Error and logs the message, which may be null.
                        Logger.debug("qwewewwew", throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_result);
        // Views have to be bound before setupViews, which uses them and may start the request.
        unbinder = ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bound view references once the base teardown has run.
        unbinder.unbind();
    }
}
