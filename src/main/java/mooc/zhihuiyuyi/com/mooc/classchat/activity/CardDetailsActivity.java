/*
 * Shows one forum post's comments in a list and lets the user post a comment on the post or a
 * reply to a listed comment. onCreate reads the post id and user id, builds the list, footer and
 * emoji panel, then calls loadComments; the footer and the handlers that run after a send call
 * refreshComments to fetch the list again. Typed text and picked emojis go into the EditText and
 * also, through onTextChanged and the emoji listener, into commitText. emojiLengths maps each
 * visible character to its width in commitText. commentMode picks the send path, and replyMode
 * marks the input bar as open so that a touch on the list can close it.
 */
package mooc.zhihuiyuyi.com.mooc.classchat.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.ForumDetailsAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxActivity;
import mooc.zhihuiyuyi.com.mooc.bases.EmojiFragment;
import mooc.zhihuiyuyi.com.mooc.beans.ForumDetailsBean;
import mooc.zhihuiyuyi.com.mooc.beans.UniversalBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;
import mooc.zhihuiyuyi.com.mooc.util.KeyboardUtil;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class CardDetailsActivity extends BaseRxActivity implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.back_toolbar)
    TextView backToolbar;
    @BindView(R.id.title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.mRecyclerView_cardDetails)
    RecyclerView mRecyclerView;
    @BindView(R.id.editText_cardDetails)
    EditText editTextCardDetails;
    @BindView(R.id.button_emoji_cardDetails)
    Button buttonEmojiCardDetails;
    @BindView(R.id.linearLayout_cardDetails)
    LinearLayout linearLayoutCardDetails;
    @BindView(R.id.button_afterclassCardDetails)
    FloatingActionButton buttonAfterclassCardDetails;
    @BindView(R.id.mLoading_card_details)
    LoadingLayout mLoadingCardDetails;
    @BindView(R.id.classchat_card_details_emojiLayout)
    LinearLayout mEmojiLayout;
    /**
     * This toggles rather than shows or hides, so every call flips the current state.
     * showReplyInput calls it to open the keyboard; the send paths hide it.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    private String articleId = "";//帖子id
    private TextView footerTextView;
    private LoadingLayout footerLoadingLayout;
    private String logTag = "CardDetailsActivity";
    /**
     * Handed to the adapter when it is built; after that, loadComments appends to the adapter's
     * data and refreshComments replaces it.
     */
    private List<ForumDetailsBean.DataBean> commentList = new ArrayList<>();
    private ForumDetailsAdapter commentAdapter;
    private int clickedPosition;//外围点击item的位置,以便于获取parentId
    /**
     * Filled by sendReply from the comment at clickedPosition just before the reply request is
     * built.
     */
    private String parentId,replyUserId;
    /**
     * Set by showReplyInput whether the bar was opened to comment or to reply, so a touch on the
     * list closes the input in both cases.
     */
    private boolean replyMode = false;
    /**
     * Times in milliseconds of the two taps on the title; isFirstClick alternates so that each
     * pair of taps is measured once.
     */
    private long firstClickTime = 0,secondClickTime = 0;
    private boolean isFirstClick = true;
    private boolean commentMode = true;//评论点击动作的模式;true为发表评论，false为回复
    /**
     * Set once a reply request returns, whatever its state, so the next refreshComments replaces
     * the list even if its size has not grown.
     */
    private boolean needRefresh = false;
    /**
     * Set by the emoji listener just before it inserts a span, and cleared by onTextChanged, which
     * trims the inserted text only while this is set.
     */
    private boolean emojiInserted;
    /**
     * One entry per character in the EditText, giving how many characters that position stands for
     * in commitText: 1 for a typed character, the emoji text's length for an emoji, and 0 for the
     * placeholder space. The sum of the first k entries is the commitText offset of EditText
     * position k.
     */
    private ArrayList<Integer> emojiLengths = new ArrayList<>();//输入表情的长度列表
    /**
     * Kept in step with every edit by onTextChanged and the emoji listener; both send paths post
     * this as content, not the EditText's own text.
     */
    private StringBuilder commitText = new StringBuilder();//发送到服务器的文本
    private String userId;
    private int loginType;

    /**
     * Must run before loadComments, since articleId goes into every request and userId into each
     * comment and reply. userId is read with loginType as the last PrefsUtils argument and "0" as
     * the default, then concatenated onto "" to make a String.
     */
    private void initData() {
        articleId = getIntent().getStringExtra("aid");
        Logger.debug(logTag+"FDA",articleId);
        loginType = (int) PrefsUtils.get(this,"logining",3,3);
        userId = "" + PrefsUtils.get(this,"user_id","0",loginType);
    }

    /**
     * The adapter is created before addFooter and initListeners because both call into
     * commentAdapter. The TextWatcher and focus listener are added last, after the emoji fragment
     * is attached.
     */
    private void initViews() {
        //设置字体为iconfont
        Typeface typeface = Typeface.createFromAsset(getAssets(),"iconfont/iconfont.ttf");
        backToolbar.setTypeface(typeface);
        titleToolbar.setText("帖子详情");
        //布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new ForumDetailsAdapter(commentList);
        addFooter();//添加脚布局并初始化里面的内容
        mRecyclerView.setAdapter(commentAdapter);
        //设置监听器
        initListeners();
        EmojiFragment fragment = new EmojiFragment();
        // The fragment sits inside mEmojiLayout, so it is seen only while showEmojiLayout and
        // hideEmojiLayout leave that layout visible.
        getSupportFragmentManager().beginTransaction().add(R.id.classchat_card_details_emojiLayout,fragment).commit();
        fragment.setOnEmojiSelectedListener(new EmojiFragment.EmojiSelectedListener() {
                                                @Override
                                                public void onEmojiSelected(int index) {
                                                    // Order matters here. The insert below fires
                                                    // onTextChanged synchronously, which adds entries at
                                                    // selectionStart and consumes emojiInserted. Only after
                                                    // that is the entry at selectionStart replaced by the
                                                    // emoji name's length.
                                                    int selectionStart = editTextCardDetails.getSelectionStart();
                                                    Logger.debug(logTag,"selectionStart:"+selectionStart);
                                                    SpannableString emojiSpanString = EmojiUtil.buildEmojiSpan(CardDetailsActivity.this, editTextCardDetails, index);
                                                    emojiInserted = true;
                                                    editTextCardDetails.getText().insert(selectionStart, emojiSpanString);
                                                    // Replaces the 1 that onTextChanged stored at
                                                    // selectionStart with the emoji text's length, so
                                                    // later offsets count the emoji at its full text
                                                    // width. Example: with [1,1], a one-character span
                                                    // inserted at 1 first makes [1,1,1], and this pair
                                                    // then makes [1,5,1] for a five-character emoji
                                                    // text.
                                                    emojiLengths.remove(selectionStart);
                                                    emojiLengths.add(selectionStart, EmojiUtil.emojiTexts[index].length());
                                                    // Sums the widths before the cursor to find where
                                                    // the emoji's text goes in commitText; with entries
                                                    // [1,1,5] and selectionStart 2, the offset is 1+1 =
                                                    // 2.
                                                    int commitOffset = 0;
                                                    for (int i = 0; i < selectionStart; i++) {
                                                        if (emojiLengths.get(i) != null) {
                                                            commitOffset += emojiLengths.get(i);
                                                        }
                                                    }
                                                    commitText.insert(commitOffset, EmojiUtil.emojiTexts[index].trim());
                                                    Logger.debug(logTag, "mCommitString:" + commitText);
                                                }
                                            }
        );
        editTextCardDetails.addTextChangedListener(this);
        editTextCardDetails.setOnFocusChangeListener(this);
    }

    /**
     * Wires the page reload, the double tap on the title, the touch on the list and the per-item
     * reply button; commentAdapter must already exist when this runs.
     */
    private void initListeners() {
        //加载中的空白页面
        mLoadingCardDetails.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadComments();
            }
        });
        //双击返回顶部
        titleToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstClick) {
                    firstClickTime = System.currentTimeMillis();
                    isFirstClick = false;
                } else {
                    if (!isFirstClick) {
                        secondClickTime = System.currentTimeMillis();
                        isFirstClick = true;
                        // Two taps less than 350 ms apart scroll to the top. Taps at 1000 and 1200
                        // ms differ by 200 and scroll; taps at 1000 and 1500 do not, and the next
                        // tap then starts a fresh pair.
                        if (secondClickTime - firstClickTime < 350) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                }

            }
        });
        //滑动时如果处于回复模式就关闭键盘
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the RecyclerView, so it still scrolls. In
                // reply mode the typed input is discarded, the comment button is shown again and
                // reply mode ends.
                if (replyMode) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextCardDetails.getWindowToken(), 0);
                    // commitText is cleared both before and after setText(" "). setText fires
                    // onTextChanged, which inserts the new " " into commitText at offset 0, and
                    // the second delete removes it. emojiLengths is emptied with it, keeping one 0
                    // entry for that " ".
                    commitText.delete(0, commitText.length());
                    editTextCardDetails.setText(" ");//为了清空光标所在位置之前的表情
                    commitText.delete(0, commitText.length());
                    emojiLengths.clear();
                    emojiLengths.add(0);//留下的空格在commitText中不占字符
                    linearLayoutCardDetails.setVisibility(View.GONE);
                    buttonAfterclassCardDetails.setVisibility(View.VISIBLE);
                    replyMode = false;
                }
                return false;
            }
        });
        //此监听会被下面设置的监听覆盖
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.debug(logTag+"____","1S"+clickedPosition);
            }
        });
        //child的回复按钮监听,触发回复模式，键盘显示
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // commentMode becomes false for a click on any child view, but only
                // forumReply_details2 opens the input.
                clickedPosition = position;
                commentMode = false;
                switch (view.getId()){
                    case R.id.forumReply_details2:
                        showReplyInput();
                        break;
                }
            }
        });
    }

    //当数据返回但内容却为空时也要显示一个提示,同时通过点击可以触发再次请求
    private void addFooter() {
        View footer = getLayoutInflater().
                inflate(R.layout.footer_recyclerview_carddetails_activity,(ViewGroup) mRecyclerView.getParent(),false);
        footerTextView = footer.findViewById(R.id.textView_carddetails_footer);
        footerLoadingLayout = footer.findViewById(R.id.mLoadingLayout_carddetails_footer);
        // The footer is added before the adapter is attached to the RecyclerView, and its text
        // view doubles as the button that calls refreshComments.
        commentAdapter.addFooterView(footer);
        footerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshComments();
            }
        });
        // Blanks the footer's error and no-network texts and hides their images, leaving only the
        // reload button text and colour. refreshComments never sets Error or No_Network on the
        // footer; it reports those cases through footerTextView instead.
        footerLoadingLayout.setErrorText("").setNoNetworkText("").setReloadButtonTextColor(R.color.colorLightblue).setReloadButtonText("点我重新加载哦");
        footerLoadingLayout.setEmptyImageVisible(false);
        footerLoadingLayout.setErrorImageVisible(false);
        footerLoadingLayout.setNoNetworkImageVisible(false);
        footerLoadingLayout.setErrorTextSize(10);
        footerLoadingLayout.setNoNetworkTextSize(12);
    }

    //加载帖子评论
    private void loadComments() {
        // Appends the fetched data rather than replacing it, and shows progress and outcome on the
        // full-page LoadingLayout. It is called from onCreate and from the page's reload listener.
        if (NetworkUtil.isConnected(this)) {
            mLoadingCardDetails.setStatus(LoadingLayout.Loading);//加载中
            addRxDestroy(RetrofitClient.getInstance(this).getApiService()
                    .getForumDetails(articleId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ForumDetailsBean>() {
                        @Override
                        public void accept(ForumDetailsBean forumDetailsBean) throws Exception {
                            // State "1" appends the post's comments; "0" puts the server message
                            // in the footer, makes the footer unclickable and hides the comment
                            // button. Every state, including any other value, ends in Success.
                            if (forumDetailsBean.getState().equals("1")) {
                                commentAdapter.addData(forumDetailsBean.getData());
                            } else if (forumDetailsBean.getState().equals("0")) {
                                footerTextView.setText(forumDetailsBean.getMessage());
                                footerTextView.setClickable(false);
                                buttonAfterclassCardDetails.setVisibility(View.GONE);
                            }
                            mLoadingCardDetails.setStatus(LoadingLayout.Success);//加载成功
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug("forumDetailsBean",throwable.getMessage());
                            // A failed request shows the Error page, and reloading from it calls
                            // loadComments again.
                            mLoadingCardDetails.setStatus(LoadingLayout.Error);//加载出错
                        }
                    }));
        } else {
            mLoadingCardDetails.setStatus(LoadingLayout.No_Network);//无网络
        }
    }

    //刷新帖子评论
    private void refreshComments() {
        // Fetches the whole list again. Unlike loadComments, it reports progress and every outcome
        // in the footer, and it sets the footer back to Success in each branch, so only
        // footerTextView's text tells the outcomes apart.
        if (NetworkUtil.isConnected(this)) {
            Logger.debug(logTag,"--------------------");
            footerLoadingLayout.setStatus(LoadingLayout.Loading);//加载中
            addRxDestroy(RetrofitClient.getInstance(getApplicationContext()).getApiService()
                    .getForumDetails(articleId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ForumDetailsBean>() {
                        @Override
                        public void accept(ForumDetailsBean bean) throws Exception {
                            // Without needRefresh, the list is replaced only when the server
                            // returns more entries than are shown: 4 shown and 5 returned replaces
                            // it, while 5 and 5 keeps the current items. After a reply,
                            // needRefresh forces one replacement and is then cleared.
                            if (!needRefresh) {
                                if (commentAdapter.getData().size() < bean.getData().size()) {//即新数据条数比旧数据条数多
                                    commentAdapter.setNewData(bean.getData());
                                }
                            } else {
                                commentAdapter.setNewData(bean.getData());
                                needRefresh = false;
                            }
                            footerTextView.setText("暂无更多");
                            footerLoadingLayout.setStatus(LoadingLayout.Success);//加载成功
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug(logTag, throwable.getMessage());
                            // Errors and a missing network leave the footer clickable, so tapping
                            // its text retries.
                            footerTextView.setText("服务器开小差了~请稍后再试");
                            footerLoadingLayout.setStatus(LoadingLayout.Success);//加载成功
                        }
                    }));
        } else {
            footerTextView.setText("暂无网络");
            footerLoadingLayout.setStatus(LoadingLayout.Success);//加载成功
        }
    }

    //回复
    private void sendReply() {
        // Reads the target comment's id and author from the adapter item at clickedPosition, which
        // the last reply-button tap set. The content posted is commitText rather than the EditText
        // text, so emojis go out as their text form.
        parentId = ((ForumDetailsBean.DataBean) commentAdapter.getData().get(clickedPosition)).getForumcomment_id();//评论id
        replyUserId = ((ForumDetailsBean.DataBean) commentAdapter.getData().get(clickedPosition)).getForumcomment_userid();//被回复人的id
        String content = commitText.toString();

        Map<String,String> map = new HashMap<>();
        map.put("uid",userId);//自己的id
        map.put("content",content);//回复内容
        map.put("parentid",parentId);//评论id
        map.put("userid",replyUserId);//被回复人的id

        Logger.debug(logTag,"uid:" + userId + ":content:" + getInputText() + ":parentid:" + parentId + ":userid:" +replyUserId);
        if (NetworkUtil.isConnected(this)) {
            addRxDestroy(RetrofitClient.getInstance(getApplicationContext())
                    .getApiService().replyForum(map)
                    .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<UniversalBean>() {
                        @Override
                        public void accept(UniversalBean universalBean) throws Exception {
                            ToastUtils.showShort(CardDetailsActivity.this,universalBean.getMessage());
                            if (universalBean.getState() == 1) {
                                refreshComments();
                            }
                            // This is also set when state is not 1, so the next refreshComments
                            // replaces the list whatever its size.
                            needRefresh = true;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug(logTag,"reply_throwable:"+throwable.getMessage());
                            ToastUtils.showShort(CardDetailsActivity.this,"未知错误！");
                        }
                    }));
            // The input is reset as soon as the request is subscribed, without waiting for the
            // response, so the typed text is not kept if the reply fails.
            commitText.delete(0, commitText.length());
            editTextCardDetails.setText(" ");//为了清空光标所在位置之前的表情
            commitText.delete(0, commitText.length());
            emojiLengths.clear();
            emojiLengths.add(0);//留下的空格在commitText中不占字符
            linearLayoutCardDetails.setVisibility(View.GONE);
            KeyboardUtil.hideSoftInput(editTextCardDetails, this);
        } else {
            // Offline, nothing is sent and the input stays as it is.
            ToastUtils.showShort(this,"请联网后操作");
        }
    }

    //评论
    private void sendComment() {
        // Posts commitText as a new comment on articleId. The request is made without a
        // connectivity check, and an empty commitText is posted as it is, because onViewClicked
        // checks for empty content only in reply mode.
        String content = commitText.toString();
        Map<String,String> map = new HashMap<>();
        map.put("parent_id",articleId);
        map.put("uid",userId);
        map.put("content",content);
        Logger.debug(logTag, articleId + ";" + userId + ";" + getInputText());
        addRxDestroy(RetrofitClient.getInstance(getApplicationContext()).getApiService().addForumComment(map)
                .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<UniversalBean>() {
                    @Override
                    public void accept(UniversalBean universalBean) throws Exception {
                        Logger.debug(logTag,"consumer:"+universalBean.getMessage());
                        ToastUtils.showShort(CardDetailsActivity.this,universalBean.getMessage());
                        if (universalBean.getState() == 1) {
                            refreshComments();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug(logTag,"comment_throwable:"+throwable.getMessage());
                        ToastUtils.showShort(CardDetailsActivity.this,"未知错误！");
                    }
                }));
        // Resets commitText, emojiLengths and the input the same way a list touch does in reply
        // mode, but replyMode stays true until the next such touch.
        commitText.delete(0, commitText.length());
        editTextCardDetails.setText(" ");//为了清空光标所在位置之前的表情
        commitText.delete(0, commitText.length());
        emojiLengths.clear();
        emojiLengths.add(0);//留下的空格在commitText中不占字符
        buttonAfterclassCardDetails.setVisibility(View.VISIBLE);
        linearLayoutCardDetails.setVisibility(View.GONE);
        KeyboardUtil.hideSoftInput(editTextCardDetails, this);
    }

    //返回输入框中去掉首尾空白的文本
    private String getInputText() {
        // Used only in the log lines of the two send paths; what gets posted comes from
        // commitText.
        return editTextCardDetails.getText().toString().trim();
    }

    /**
     * Waits 100 ms on a new background thread, then shows the emoji panel through runOnUiThread,
     * because views may only be changed on the UI thread. The emoji button hides the keyboard just
     * before calling this. If the sleep is interrupted, the exception is printed and the panel is
     * still shown.
     */
    private void showEmojiDelayed() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEmojiLayout();
                    }
                });
            }
        }).start();
    }

    //展示Emoji键盘
    private void showEmojiLayout() {
        mEmojiLayout.setVisibility(View.VISIBLE);
    }

    //隐藏Emoji键盘
    private void hideEmojiLayout() {
        mEmojiLayout.setVisibility(View.GONE);
    }

    //显示输入框并弹出键盘
    public void showReplyInput() {
        // Called by both the comment button and the per-item reply button. The caller sets
        // commentMode: the comment button sets it after this call, the reply click before it.
        buttonAfterclassCardDetails.setVisibility(View.GONE);
        //弹出键盘
        linearLayoutCardDetails.setVisibility(View.VISIBLE);
        editTextCardDetails.setFocusable(true);
        editTextCardDetails.setFocusableInTouchMode(true);
        editTextCardDetails.requestFocus();
        //设置键盘回车键为发送
        editTextCardDetails.setImeOptions(EditorInfo.IME_ACTION_SEND);
        toggleKeyboard(this);
        replyMode = true;
    }

    /**
     * ButterKnife.bind must run before initViews, which uses the bound views. loadComments comes
     * last so that the adapter and loading views it updates already exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classchat_card_details);
        ButterKnife.bind(this);
        initData();
        initViews();
        loadComments();
    }

    /**
     * Routes the five bound clicks. The send button calls sendComment in comment mode without
     * checking the content; in reply mode it calls sendReply only when commitText is non-empty.
     */
    @OnClick({R.id.button_afterclassCardDetails, R.id.editText_cardDetails, R.id.button_send_cardDetails, R.id.back_toolbar, R.id.button_emoji_cardDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_afterclassCardDetails:
                showReplyInput();
                commentMode = true;//评论模式
                break;
            case R.id.button_emoji_cardDetails:
                KeyboardUtil.hideSoftInput(editTextCardDetails, this);//隐藏键盘
                showEmojiDelayed();//延迟显示表情布局
                break;
            case R.id.editText_cardDetails:
                hideEmojiLayout();
                break;
            case R.id.button_send_cardDetails://发送评论或回复
                if (commentMode) {//这是评论模式
                    sendComment();
                } else {//这是回复模式
                    if (commitText.toString().equals("")) {
                        ToastUtils.showShort(this, "回复内容不能为空");
                    } else {
                        sendReply();
                    }
                }
                break;
            case R.id.back_toolbar:
                this.finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Keeps commitText in step with the EditText. A replaced range of before characters is removed
     * first, then count new characters are added. Each step turns EditText positions into
     * commitText offsets by summing emojiLengths.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //如果处于删除状态
        if (before > 0) {

            // endOffset sums the widths up to the end of the removed range and startOffset up to
            // its start, so the delete covers exactly what those characters stood for. Example:
            // with [1,1,5,1], removing the emoji at start 2 gives startOffset 2 and endOffset 7,
            // which deletes five characters.
            int endOffset = 0;
            for (int i = 0; i < start + before; i++) {
                if (emojiLengths.get(i) != null) {
                    endOffset += emojiLengths.get(i);
                }
            }

            int startOffset = 0;
            for (int i = 0; i < start; i++) {
                if (emojiLengths.get(i) != null) {
                    startOffset += emojiLengths.get(i);
                }
            }
            commitText.delete(startOffset, endOffset);
            // The matching entries are dropped only after the delete, because the offsets above
            // needed them.
            emojiLengths.subList(start, start + before).clear();
        }
        //如果处于添加状态
        if (count > 0) {
            for (int j = 0; j < count; j++) {
                // New characters start with width 1; for an emoji, the listener afterwards
                // overwrites the entry at its cursor position.
                emojiLengths.add(start + j, 1);
            }

            // Only entries before start are summed, so the 1s just added are not counted. Typing x
            // at position 1 into [1,1] gives [1,1,1] and inserts x at offset 1.
            int insertOffset = 0;
            for (int i = 0; i < start; i++) {
                if (emojiLengths.get(i) != null) {
                    insertOffset += emojiLengths.get(i);
                }
            }

            // When an emoji is inserted, the span's text is trimmed before it goes into
            // commitText; typed text is inserted untrimmed, so its spaces are kept.
            if (emojiInserted) {
                commitText.insert(insertOffset, s.toString().substring(start, start + count).trim());
            } else {
                commitText.insert(insertOffset, s.toString().substring(start, start + count));
            }

            // Cleared so that later typing is not trimmed.
            emojiInserted = false;
        }
        Logger.debug(logTag, commitText.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    //输入框焦点变化时隐藏表情布局
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs both when the input gains focus and when it loses it, so the panel closes in either
        // case.
        hideEmojiLayout();
    }
}
