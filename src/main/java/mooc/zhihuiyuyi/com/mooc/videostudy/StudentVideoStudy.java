/*
 * Plays a course's chapter videos inside a five-page tabbed view and handles the learner's sign-up
 * for the course. onCreate reads the course id and user id, registers a connectivity receiver,
 * builds the pages and the player, then loads course details and sign-up state through Retrofit.
 * When the catalogue page reports a chapter, the video either plays at once or goes through a
 * WebSocket. The server replies with a resume position, and the client then sends progress every
 * three seconds until the video is near its end, which triggers a finish request. A main-thread
 * Handler carries results from the socket threads back to the UI. The shared running flag decides
 * both when the progress loop stops and when a network change restarts playback.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.FragmentListPagerAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseFragment;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.beans.CourseIntrodutionBean;
import mooc.zhihuiyuyi.com.mooc.beans.HasSignUpBean;
import mooc.zhihuiyuyi.com.mooc.beans.SocketBackJsonBean;
import mooc.zhihuiyuyi.com.mooc.beans.SocketOpenJsonBeans;
import mooc.zhihuiyuyi.com.mooc.beans.SocketSendJsonBeans;
import mooc.zhihuiyuyi.com.mooc.beans.UniversalBean;
import mooc.zhihuiyuyi.com.mooc.beans.VideoUpdateBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnChapterListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnResultListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.callbacks.OnStatusListener;
import mooc.zhihuiyuyi.com.mooc.videostudy.fragment.CatalogueFragment;
import mooc.zhihuiyuyi.com.mooc.videostudy.fragment.CommentFragment;
import mooc.zhihuiyuyi.com.mooc.videostudy.fragment.InformationFragment;
import mooc.zhihuiyuyi.com.mooc.videostudy.fragment.IntroductionFragment;
import mooc.zhihuiyuyi.com.mooc.videostudy.fragment.ThinkFragment;
import mooc.zhihuiyuyi.com.mooc.videostudy.media.PlayerManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Activity holding the player, the per-chapter socket and the sign-up state; the pages reach it
 * through the listener setters and dismissDialog.
 */
public class StudentVideoStudy extends BaseRxActivity {
    @BindView(R.id.student_videostudy_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.student_videostudy_viewpager)
    ViewPager mViewPager;

    //Socket
    private WebSocket webSocket;
    /**
     * Built once in initData from the system property mooc.socket.url, with a built-in default,
     * and reused for every chapter's connection.
     */
    private Request wsRequest; //服务器链接
    private OkHttpClient httpClient;//socket客户端


    private String videoUrl = " ";
    /**
     * Set once from the launching Intent's "course_id" extra; used for course details, the sign-up
     * check, the sign-up request and the argument of all five pages.
     */
    private String courseId;//=======课程简介的 id//简介、目录、思考、评论、资料，共用它
    /**
     * Chapter id from the latest catalogue callback; sent in every socket message and in the
     * finish-course request.
     */
    private String cid; //===== Socket所需要的 cid
    private PlayerManager playerManager; //========视频播放器
    /**
     * Supplied by a page through setSignUpListener; both the msgSignUp case and btn_sign call it
     * without a null check, so it must be set before a sign-up result arrives.
     */
    private OnStatusListener signUpListener;
    /**
     * Receives "0" or "1" from refreshVideoState once the progress loop decides the video is
     * finished.
     */
    private OnResultListener stateListener;
    /**
     * True once play has been called; onTouchEvent forwards gestures to the player only while it
     * is set.
     */
    private boolean playing;
    /**
     * Read from preferences in loadNetData: 0 takes the student sign-up check, 1 the teacher
     * branch, and any other value is treated as an account problem.
     */
    private int loginType;//====登录的类型--学生还是老师
    //=========NetStatusReceiver 需要的对象
    private IntentFilter netFilter;//过滤网络切换广播
    private NetStatusReceiver netStatusReceiver;
    private ProgressDialog progressDialog;
    /**
     * Becomes true when the server reports a sign-up, on a teacher login, or after a successful
     * btn_sign request.
     */
    public boolean signedUp = false;//=====是否报名
    /**
     * Message codes for handler: msgPlay restarts playback, msgSocket carries a server reply,
     * msgFinish triggers refreshVideoState and msgSignUp forwards the sign-up state.
     */
    private final int msgPlay = 1;
    private final int msgSocket = 2;
    private final int msgUpdate = 3;
    private final int msgFinish = 4;
    private final int msgSignUp = 8;
    private String logTag = "StudentVideoStudy";//====用于log
    /**
     * Shared by the UI thread, the socket callbacks and the progress loop. False stops the loop
     * and lets NetStatusReceiver restart playback when a network returns; true keeps the loop
     * going and blocks that restart.
     */
    private boolean running = true;//=====是否可以运行
    /**
     * Chosen by the catalogue for each chapter; true plays the URL at once with seeking allowed,
     * false goes through the WebSocket with seeking disabled.
     */
    private boolean directPlay = false;//======是否直接播放
    /**
     * True only once the login is known to be valid: a teacher, or a student whose check returned
     * state 1 or 2. btn_sign refuses to act otherwise.
     */
    private boolean accountOk = false;

    @BindView(R.id.student_videostudy_grade)
    TextView studentVideostudyGrade;
    @BindView(R.id.student_videostudy_classhour)
    TextView studentVideostudyClasshour;
    @BindView(R.id.student_videostudy_teacher)
    TextView studentVideostudyTeacher;
    @BindView(R.id.student_videostudy_nature)
    TextView studentVideostudyNature;
    @BindView(R.id.student_videostudy_button)
    Button studentVideostudyButton;
    /**
     * Created without a Looper while the activity is constructed, so handleMessage runs on the
     * main thread; socket callbacks and the progress loop post here to touch the player and the
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgPlay:
                    startPlay();
                    break;
                case msgSocket:
                    SocketBackJsonBean socketBackJsonBean = new Gson().fromJson((String) msg.obj, SocketBackJsonBean.class);
                    // Resume position in seconds; it stays 0 when the reply type is "errorReturn",
                    // so playback starts from the beginning. Example: data "42" gives times 42,
                    // and play starts at 42000 ms.
                    int times = 0;
                    if (!socketBackJsonBean.getType().equals("errorReturn")) {
                        Logger.debug(logTag, "读取Socket信息:" + socketBackJsonBean.getData());
                        times = Integer.parseInt(socketBackJsonBean.getData());
                    }
                    // Socket-driven playback turns seeking off, unlike the directPlay path in
                    // startPlay.
                    playerManager.setScaleType("wrapContent").seekBarIsScroll(false)
                            .play(videoUrl, times * 1000);
                    playing = true;
                    break;
                case msgFinish://当前视频播放完毕
                    refreshVideoState();
                    break;
                case msgSignUp://已经报过名了
                    // Runs after the student check found state 1, so the page learns the result on
                    // the main thread.
                    signUpListener.onStatusChanged(signedUp, loginType);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Serializes the handshake: the given type plus cid, userId and the fixed device "Android".
     * Both ids are read at call time, so initData and the chapter callback must have set them
     * first.
     */
    private String buildSocketJson(String type) {
        SocketOpenJsonBeans socketJsonBean = new SocketOpenJsonBeans();
        socketJsonBean.setType(type);//选项有：open（打开）、isplay（播放）
        SocketOpenJsonBeans.DataBean dataBean = new SocketOpenJsonBeans.DataBean();
        dataBean.setCid(cid);
        dataBean.setUid(userId);
        dataBean.setDevice("Android");
        socketJsonBean.setData(dataBean);
        return new Gson().toJson(socketJsonBean);
    }

    /**
     * Same layout as buildSocketJson with an added playtime string; the progress loop passes whole
     * seconds, so position 123456 ms becomes "123".
     */
    private String buildPlayJson(String type, String playtime) {
        SocketSendJsonBeans socketJsonBean = new SocketSendJsonBeans();
        socketJsonBean.setType(type);//选项有：open（打开）、isplay（播放）
        SocketSendJsonBeans.DataBean dataBean = new SocketSendJsonBeans.DataBean();
        dataBean.setCid(cid);
        dataBean.setUid(userId);
        dataBean.setDevice("Android");
        dataBean.setPlaytime(playtime);
        socketJsonBean.setData(dataBean);
        return new Gson().toJson(socketJsonBean);
    }

    private String userId;//------当前用户的 id，用于 Socket、报名

    /**
     * Reports the current chapter as finished for userId and cid, then maps the server state for
     * the listener: state 1 sends "0", any other state sends "1". Failures are only logged, so the
     * listener then hears nothing.
     */
    private void refreshVideoState() {
        addRxDestroy(RetrofitClient.getInstance(getApplicationContext()).getApiService().finishCourse(userId, cid)
                .compose(RxSchedulers.<VideoUpdateBean>applySchedulers())
                .subscribe(new Consumer<VideoUpdateBean>() {
                    @Override
                    public void accept(VideoUpdateBean videoUpdateBean) throws Exception {
                        Logger.debug(logTag, videoUpdateBean.toString());
                        if (videoUpdateBean.getState() == 1) {
                            stateListener.onResult("0");
                        } else {
                            stateListener.onResult("1");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug(logTag, "-------------" + throwable.getMessage());
                    }
                }));
        Logger.debug(logTag, "fragment要更新了");
    }

    /**
     * Must run first in onCreate: it sets courseId and userId, which the pages, the loaders and
     * the socket messages read, and it prepares the client and request that connectWebSocket
     * reuses.
     */
    private void initData() {
        courseId = getIntent().getStringExtra("course_id");//==========拿到的课程id
        Logger.debug("devStudentStudy","course_id ："+courseId);
        userId = PrefsUtils.getUserId(this);
        //=======创建HTTP链接
        httpClient = new OkHttpClient.Builder().build();
        //=======创建Socket请求
        wsRequest = new Request.Builder().url(System.getProperty("mooc.socket.url", "ws://203.0.113.10:9555/")).build();
        //=======过滤网络切换广播
        netFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        //=======新建广播接收器对象
        netStatusReceiver = new NetStatusReceiver();
        //=======注册广播
        registerReceiver(netStatusReceiver, netFilter);
    }

    /**
     * 初始化标签
     */
    private void initTabs() {
        // Titles follow the page order built in initViewPager (introduction, catalogue, think,
        // comment, information); changing one order without the other mislabels the tabs.
        String[] titles = {"简介", "目录", "思考", "评论", "资料"};
        for (String title : titles) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(title);
            mTabLayout.addTab(tab);
        }
        mTabLayout.setSelectedTabIndicatorHeight(8);//======选中的字体的指示器
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWrite));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Together with the page-change listener in initViewPager, this keeps tabs and pages in
        // step in both directions.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));//=====Tablayout选中时，ViewPager切换
    }

    /**
     * 加载ViewPager
     */
    private void initViewPager() {
        // One Bundle is shared by all five pages, so every page's arguments end up holding all
        // five keys, each mapped to courseId.
        Bundle bundle = new Bundle();
        CatalogueFragment catalogueFragment = new CatalogueFragment();
        bundle.putString("catalgue", courseId);
        catalogueFragment.setArguments(bundle);//====目录
        CommentFragment commentFragment = new CommentFragment();
        bundle.putString("comment", courseId);
        commentFragment.setArguments(bundle);//=========评论
        InformationFragment informationFragment = new InformationFragment();
        bundle.putString("information", courseId);
        informationFragment.setArguments(bundle);//=========资料
        IntroductionFragment introductionFragment = new IntroductionFragment();
        bundle.putString("introduction", courseId);
        introductionFragment.setArguments(bundle);//简介
        ThinkFragment thinkFragment = new ThinkFragment();
        bundle.putString("think", courseId);
        thinkFragment.setArguments(bundle);//=======思考
        List<BaseFragment> baseFragments = new ArrayList<>();
        baseFragments.add(introductionFragment);
        baseFragments.add(catalogueFragment);
        baseFragments.add(thinkFragment);
        baseFragments.add(commentFragment);
        baseFragments.add(informationFragment);
        FragmentListPagerAdapter adapter
                = new FragmentListPagerAdapter(getSupportFragmentManager(), baseFragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setCurrentItem(0);
        // A limit of 5 covers every other page, so none of the five pages is destroyed while
        // swiping.
        mViewPager.setOffscreenPageLimit(5);//========缓存页面数量
        // The catalogue drives playback: each chapter it reports replaces cid, the URL and the
        // play mode, then starts playback again.
        catalogueFragment.setChapterListener(new OnChapterListener() {
            @Override
            public void onChapterChanged(String cid, String videoUrl, boolean directPlay) {
                Logger.debug(logTag, "在Activity中得到的传递过来的值是：" + "cid:" + cid + "url:" + videoUrl + "isok:" + directPlay);
                if (videoUrl != null && !videoUrl.equals("")) {
                    // Cancelling ends the previous chapter's socket. OkHttp reports that through
                    // onFailure, which clears running and shuts down that connection's executor
                    // before webSocket is replaced.
                    if (webSocket != null) webSocket.cancel();//关闭上一小节的Socket
                    StudentVideoStudy.this.videoUrl = "http://" + videoUrl;
                    StudentVideoStudy.this.cid = cid;
                    StudentVideoStudy.this.directPlay = directPlay;
                    // A fresh dialog is shown on every chapter change; only dismissDialog closes
                    // it.
                    showLoading();
                    startPlay();
                } else {
                    ToastUtils.showShort(StudentVideoStudy.this, "暂未视频播放");
                }
            }
        });

    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Built once with a cover image; playing stays false until startPlay or a socket reply
        // calls play.
        playerManager = new PlayerManager(this).setCover(R.mipmap.cover);

        playing = false;
    }

    /**
     * 拿到网络数据，来显示这个界面的各种值
     */
    private void loadNetData() {
        Logger.debug("devStudentStudy","开始走getNetData方法了");
        // Fills the four header labels from the course details; a failed request only logs,
        // leaving the labels as they were.
        addRxDestroy(RetrofitClient.getInstance(getApplicationContext()).getApiService().getCourseAbstract(courseId)
                .compose(RxSchedulers.<CourseIntrodutionBean>applySchedulers())
                .subscribe(new Consumer<CourseIntrodutionBean>() {
                    @Override
                    public void accept(CourseIntrodutionBean courseIntrodutionBean) throws Exception {
                        studentVideostudyGrade.setText("学分：" + courseIntrodutionBean.getData().getCourse_credit());
                        studentVideostudyClasshour.setText("课时：" + courseIntrodutionBean.getData().getCount());
                        studentVideostudyTeacher.setText("课程：" + courseIntrodutionBean.getData().getCourse_name());
                        // A nature of "1" shows as compulsory; any other value shows as elective.
                        if (courseIntrodutionBean.getData().getCourse_nature().equals("1")){
                            studentVideostudyNature.setText("性质：必修");
                        }else {
                            studentVideostudyNature.setText("性质：选修");

                        }
                        Logger.debug("devStudentStudy", "getNewData_Consumer:" + courseIntrodutionBean.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug("devStudentStudy", "getNewData_throwable:" + throwable.getMessage());
                    }
                }));
        // The stored login type decides whether a server sign-up check is needed at all.
        loginType = (int) PrefsUtils.get(this, "logining", 3, 3);
        if (loginType == 0) {
            Logger.debug("devStudentStudy", "course_id"+courseId+"mUid"+userId);
            Logger.debug("devStudentStudy","这是studentVideoStudy类的: 判断是否报名");
            addRxDestroy(RetrofitClient.getInstance(this).getApiService().hasSignedUpCourse(courseId, userId)
                    .compose(RxSchedulers.<HasSignUpBean>applySchedulers())
                    .subscribe(new Consumer<HasSignUpBean>() {//实现两种方法，accept成功，throwable失败
                        @Override
                        public void accept(HasSignUpBean hasSignUpBean) throws Exception {

                            Logger.debug("devStudentStudy","这是studentVideoStudy类的: "+hasSignUpBean.toString());

                            // State 1 means signed up and state 2 means not yet; both make the
                            // account valid. Any other state sets neither flag, so btn_sign will
                            // refuse.
                            if (hasSignUpBean.getState() == 1) {
                                signedUp = true;
                                accountOk = true;
                                studentVideostudyButton.setText("报名成功");
                                Logger.debug("devStudentStudy","这里展示学生登录是否报名的结果,已经报名");
                                handler.sendEmptyMessage(msgSignUp);
                            } else if (hasSignUpBean.getState() == 2) {
                                accountOk = true;
                                ToastUtils.showShort(StudentVideoStudy.this, "请先报名之后才能查看章节目录哦！");
                                Logger.debug("devStudentStudy","表示没有报名");
                            }else {
                                Logger.debug("devStudentStudy", "拉得一个什么结果我也不懂");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug("devNewTest", "getHasSingUp_throwable:" + throwable.getMessage());
                        }
                    }));
        } else if (loginType == 1) {
            Logger.debug("devStudentStudy", "开始走老师的分支");
            // Teachers count as signed up without asking the server.
            studentVideostudyButton.setText("报名成功");
            //==1教师登录，已经报名
            accountOk = true;
            signedUp = true;
            Logger.debug("devStudentStudy", "user_login:" + loginType);
        } else {
            // accountOk stays false here, so btn_sign only repeats this warning.
            ToastUtils.showLong(this, "检测到您的账号异常，请退出重新登录哦！");
        }
    }

    /**
     * 播放视频的控制
     */
    private void startPlay() {
        //===========directPlay 时直接播放，否则进Socket
        if (directPlay) {
            //== 直接播放
            playerManager.setScaleType("wrapContent").seekBarIsScroll(true).play(videoUrl);
            // Setting running here blocks NetStatusReceiver from starting the same video again on
            // the next connectivity broadcast.
            playing = true;
            running = true;
        } else {
            //== Socket连接
            connectWebSocket();
        }
    }

    /**
     * 连接Socket
     */
    private void connectWebSocket() {
        // The socket is opened on a new thread, and OkHttp delivers the listener callbacks on its
        // own threads, so every UI change goes back through handler.
        new Thread() {
            @Override
            public void run() {
                webSocket = httpClient.newWebSocket(wsRequest, new WebSocketListener() {
                    WebSocket socket;
                    // One executor per connection; having a single thread, it runs the open
                    // message and each progress loop one at a time, in the order submitted.
                    ExecutorService executor = Executors.newSingleThreadExecutor();//单线程的线程池

                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        socket = webSocket;
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                String openJson = buildSocketJson("open");
                                // The server answers this "open" message with the resume position
                                // that arrives in onMessage.
                                webSocket.send(openJson);
                                Logger.debug(logTag, "onOpen:" + openJson);
                            }
                        });
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        // Every server message posts msgSocket, so each reply calls play again at
                        // the position it carries.
                        Message message = Message.obtain();
                        message.what = msgSocket;
                        message.obj = text;
                        handler.sendMessage(message);

                        Logger.debug(logTag, "第一次从服务器返回数据！");
                        running = true;
                        // Each message queues another loop; a queued loop starts only after the
                        // previous one on this thread has returned.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The loop ends when running is cleared, the activity is finishing
                                // or the executor has been shut down.
                                while (running && !isFinishing() && !executor.isShutdown()) {
                                    try {
                                        Thread.sleep(3000);
                                        //===时长未知(-1)或当前时间不超过时长-5s
                                        if (playerManager.getDuration() == -1 ||
                                                playerManager.getCurrentPosition() <= playerManager.getDuration() - 5000) {
                                            //-----告诉服务器当前的播放进度
                                            String text = buildPlayJson("isplay",
                                                    playerManager.getCurrentPosition() / 1000 + "");
                                            webSocket.send(text);
                                            Logger.debug(logTag, "CurrentPosition:" +
                                                    playerManager.getCurrentPosition() / 1000);
                                        } else {//sleep3s后关闭 Socket,并发送msgFinish
                                            // This cancels the activity's current socket field;
                                            // msgFinish then runs refreshVideoState on the main
                                            // thread.
                                            StudentVideoStudy.this.webSocket.cancel();//sleep了3s后直接关闭Socket
                                            handler.sendEmptyMessage(msgFinish);//发送空消息，让此Activity调度刷新目录
                                            return;
                                        }
                                    } catch (InterruptedException e) {
                                        // After shutdownNow interrupts the sleep, the loop checks
                                        // isShutdown again and exits.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        super.onFailure(webSocket, t, response);
                        // Clearing running lets NetStatusReceiver restart playback once a network
                        // is available; shutdownNow also interrupts a progress loop that is
                        // sleeping.
                        running = false;
                        executor.shutdownNow();
                        Logger.debug(logTag, "WebSocket——Failure" + t.getMessage());
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        super.onClosing(webSocket, code, reason);
                        // shutdown lets a running loop finish its current sleep; it then sees
                        // running false and exits without sending.
                        running = false;
                        executor.shutdown();
                        Logger.debug(logTag, "WebSocket——Close");
                    }
                });
            }
        }.start();
    }

    public void dismissDialog() {
        // Closes the dialog from the latest showLoading call; progressDialog is null until
        // showLoading has run once.
        progressDialog.dismiss();
    }

    /**
     * Must be called before any sign-up result is delivered; see signUpListener.
     */
    public void setSignUpListener(OnStatusListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    /**
     * Needed before a finish request completes, since refreshVideoState calls the listener without
     * a null check.
     */
    public void setStateListener(OnResultListener stateListener) {
        this.stateListener = stateListener;
    }

    public void showLoading() {
        // Each call creates a new dialog and replaces the reference, so dismissDialog only reaches
        // the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在从服务器获取视频信息");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Signs up only when accountOk is true and signedUp is false; the other two cases just show a
     * message.
     */
    public void btn_sign(View v) { //======点击按钮之后去报名。
        if (accountOk) {//可以报名
            if (!signedUp) {
                addRxDestroy(RetrofitClient.getInstance(this).getApiService().signCourse(userId, courseId)
                        .compose(RxSchedulers.<UniversalBean>applySchedulers())
                        .subscribe(new Consumer<UniversalBean>() {
                            @Override
                            public void accept(UniversalBean universalBean) throws Exception {

                                // State 0 counts as failure and leaves signedUp unchanged; any
                                // other value counts as success.
                                if (universalBean.getState() == 0) {
                                    ToastUtils.showShort(StudentVideoStudy.this, "服务器开小差了，请稍后重试!");
                                } else {
                                    Logger.debug(logTag, "CourseSign_Consumer:" + universalBean.getMessage());
                                    studentVideostudyButton.setText("报名成功！");
                                    // signedUp is still false here, so the listener receives true
                                    // before the flag itself is updated.
                                    signUpListener.onStatusChanged(!signedUp, loginType);
                                    signedUp = true;
                                    ToastUtils.showShort(StudentVideoStudy.this, universalBean.getMessage());
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort(StudentVideoStudy.this, "未知的错误！");
                                Logger.debug(logTag, "CourseSign_Throwable:" + throwable.getMessage());
                            }
                        }));
            } else if (signedUp) {
                ToastUtils.showShort(StudentVideoStudy.this, "您已经报名，无需在报名学习了");
            }
        } else {
            ToastUtils.showLong(StudentVideoStudy.this, "检测到账号异常，请退出重新登录！");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, not only rotation, switches the player to full screen.
        playerManager.setFullScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_videostudy);//一个activity对应一张xml布局
        ButterKnife.bind(this);

        Logger.debug("devStudentStudy", "开始走onCreate()方法了");
        // The order matters: initData supplies courseId and userId to the pages, the tabs depend
        // on the pager, and loadNetData runs last to fill the bound views.
        initData();//初始化
        initViewPager();
        Logger.debug("devStudentStudy", "开始走initViewPager方法了");
        initTabs();
        initPlayer();
        Logger.debug("devStudentStudy", "开始走initPlayer方法了");
        loadNetData();

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);//未处理的消息不再操作已关闭的界面
        // The player is released before the receiver is unregistered and the socket cancelled;
        // after this, no posted message can reach the player.
        playerManager.onDestroy();
        unregisterReceiver(netStatusReceiver);
        if (webSocket != null) {
            webSocket.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        //=========直接播放中,网络可用
        if (directPlay && NetworkUtil.isNetworkAvailable(this)) {
            playerManager.pause();
            running = true;
        }
        //==========直接播放中,且断网
        else if (directPlay && !NetworkUtil.isNetworkAvailable(this)) {
            running = false;
            playerManager.stop();
        }
        //==========Socket播放中,断网
        else if (!directPlay && !NetworkUtil.isNetworkAvailable(this)) {
            running = false;
            playerManager.stop();
            // On the socket path the connection is also cancelled, and a restart opens a fresh
            // one.
            if (webSocket != null) webSocket.cancel();
        }
        //=========Socket播放中,网络可用
        else if (!directPlay && NetworkUtil.isNetworkAvailable(this)) {
            playerManager.pause();
            running = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {//视频在播放中才会有这个监听
        // Gestures reach the player's detector only after playback has started; otherwise the
        // default handling applies.
        if (playing && playerManager.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 网络切换的广播
     */
    public class NetStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // Restarts only when a network is available and running is false. Example: after
                // onPause found no network, a broadcast for a new connection posts msgPlay, and
                // startPlay runs again with the last chapter's settings.
                if (info != null && info.isAvailable() && !running) {
                    Logger.debug(logTag, "监听到可用网络切换,调用重连方法");
                    handler.sendEmptyMessage(msgPlay);
                }
            }
        }
    }
}
