/*
 * Shows the comments for whichever course chapter was last announced by a local broadcast, and
 * lets the user post a new comment or reply to one from an input bar with an emoji panel.
 * CidReceiver stores the chapter id and posts to a main-thread Handler. The Handler either shows a
 * fixed message for the ids "x" and "y", or clears the list and calls loadComments; swipe refresh
 * and the footer reload through loadLatestComments. The TextWatcher mirrors typed text into
 * commitString, while emojiLengths records how many commitString characters each EditText
 * character stands for, so emoji spans are sent as their EmojiUtil text. isPostingComment decides
 * whether the send button posts a top-level comment or a reply to the item at clickedPosition.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.ChapterCommentAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.bases.EmojiFragment;
import mooc.zhihuiyuyi.com.mooc.beans.ChapterCommentBean;
import mooc.zhihuiyuyi.com.mooc.beans.CommentBean;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;
import mooc.zhihuiyuyi.com.mooc.util.KeyboardUtil;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

/**
 * The fragment is its own TextWatcher and focus listener; initViews registers both on
 * editTextComment.
 */
public class CommentFragment extends BaseRxFragment implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.mRecyclerView_comment)
    RecyclerView mRecyclerViewComment;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.editText_comment)
    EditText editTextComment;
    @BindView(R.id.button_send_comment)
    Button buttonSendComment;
    @BindView(R.id.button_afterclassCardDetails)
    FloatingActionButton buttonAfterclassCardDetails;
    @BindView(R.id.mLoading_card_details)
    LoadingLayout mLoadingCardDetails;
    @BindView(R.id.mText_Display)
    TextView mTextDisplay;
    @BindView(R.id.comment_fragment_emojiLayout)
    LinearLayout mEmojiLayout;
    @BindView(R.id.button_emoji_comment)
    Button buttonEmojiComment;
    @BindView(R.id.mLinearLayout_Display)
    LinearLayout mMLinearLayoutDisplay;
    @BindView(R.id.mSwipeRefreshLayout_RecyclerView)
    SwipeRefreshLayout mMSwipeRefreshLayoutRecyclerView;
    @BindView(R.id.linearLayout_comment)
    LinearLayout linearLayoutComment;
    /**
     * Created in registerCidReceiver; onDestroyView uses localBroadcastManager and receiver to
     * unregister the same receiver instance.
     */
    IntentFilter intentFilter;
    CidReceiver receiver;
    LocalBroadcastManager localBroadcastManager;
    private ChapterCommentAdapter commentAdapter;
    /**
     * Both are assigned in addFooter, and both load methods dereference them, so no load may run
     * before addFooter.
     */
    private TextView footerText;
    private LoadingLayout footerLoadingLayout;
    /**
     * Read from the fragment arguments and only logged; readArguments requires the fragment to
     * have been created with an arguments bundle.
     */
    private String commentArgument;
    private String userId;
    private int loginType;
    /**
     * Adapter position of the last item child click; replyToComment reads the parent comment id
     * from this index.
     */
    private int clickedPosition;
    /**
     * "no" until the first broadcast arrives; the refresh listener uses it to refuse loading
     * before a chapter is chosen.
     */
    private String chapterId = "no";
    /**
     * Set just before an emoji span is inserted, so the onTextChanged call fired by that insert
     * trims the inserted text; onTextChanged clears it again.
     */
    private boolean isInsertingEmoji;
    /**
     * Set by enterReplyMode; while true, touching the list clears and closes the input bar.
     */
    private boolean isReplying = false;
    /**
     * True makes the send button call sendComment, false makes it call replyToComment; the FAB
     * sets it true and any item child click sets it false.
     */
    private boolean isPostingComment = true;
    private boolean isReady = false;
    private List<ChapterCommentBean.DataBean> commentList = new ArrayList<>();
    /**
     * Sent as the "pid" parameter: sendComment sets "0", replyToComment sets the clicked comment's
     * chapterchat_id.
     */
    private String parentId = "0";
    /**
     * One entry per character of the EditText, holding how many characters that character occupies
     * in commitString: 1 for typed text, the EmojiUtil text length for an emoji, 0 for the
     * placeholder space left after a reset.
     */
    private ArrayList<Integer> emojiLengths = new ArrayList<>();
    /**
     * The text actually sent to the server, kept in step with the EditText by onTextChanged and
     * the emoji listener.
     */
    private StringBuilder commitString = new StringBuilder();
    /**
     * True after a load returned state 1 and false after state 0; it picks which loader a
     * pull-to-refresh uses.
     */
    private boolean hasComments = false;

    private void setupSwipeRefresh() {
        mMSwipeRefreshLayoutRecyclerView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mMSwipeRefreshLayoutRecyclerView.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_purple,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark);
        // With no chapter chosen the spinner is stopped and a toast asks the user to pick a
        // section. Once comments exist, the refresh replaces them through loadLatestComments.
        // Otherwise it runs the full loadComments with the page loading view.
        mMSwipeRefreshLayoutRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (chapterId.equals("no")) {
                    mMSwipeRefreshLayoutRecyclerView.setRefreshing(false);
                    ToastUtils.showShort(getContext(), "请先点击具体视频小节才能获取最新评论哦！");
                } else if (hasComments) {
                    loadLatestComments();
                } else {
                    loadComments();
                }
            }
        });
    }

    private void readArguments() {
        commentArgument = getArguments().getString("comment");
        Logger.debug("CommentFragmentFDA", commentArgument);
        // PrefsUtils.get returns an Object; the int cast and the "" + concatenation turn the
        // stored values into the int login type and the string user id, with "0" as the user id
        // default.
        loginType = (int) PrefsUtils.get(getContext(), "logining", 3, 3);
        userId = "" + PrefsUtils.get(getContext(), "user_id", "0", loginType);
    }

    private void addFooter(LayoutInflater inflater) {
        // The RecyclerView's parent is passed only for layout params; attachToRoot is false
        // because the adapter attaches the footer itself.
        View footer = inflater.inflate(R.layout.footer_recyclerview_carddetails_activity, (ViewGroup) mRecyclerViewComment.getParent(), false);
        footerText = footer.findViewById(R.id.textView_carddetails_footer);
        footerLoadingLayout = footer.findViewById(R.id.mLoadingLayout_carddetails_footer);
        commentAdapter.addFooterView(footer);
        // Tapping the footer text re-fetches the whole chapter list through loadLatestComments.
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLatestComments();
            }
        });
        // The footer's error and no-network texts are blanked and their images hidden, so
        // loadLatestComments reports problems through footerText instead. The footer stays GONE
        // until loadComments gets state 1.
        footerLoadingLayout.setErrorText("").setNoNetworkText("").setReloadButtonTextColor(R.color.colorLightblue).setReloadButtonText("点我重新加载哦");
        footerLoadingLayout.setEmptyImageVisible(false);
        footerLoadingLayout.setErrorImageVisible(false);
        footerLoadingLayout.setNoNetworkImageVisible(false);
        footerLoadingLayout.setErrorTextSize(10);
        footerLoadingLayout.setNoNetworkTextSize(12);
        footerLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views, and before addFooter,
     * which needs commentAdapter.
     */
    private void initViews() {
        mRecyclerViewComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new ChapterCommentAdapter(commentList);
        mRecyclerViewComment.setAdapter(commentAdapter);
        mTextDisplay.setText("请点击具体小节查看具体评论");
        // Until a chapter is loaded, only the prompt text shows; the list and the FAB stay hidden.
        mRecyclerViewComment.setVisibility(View.GONE);
        buttonAfterclassCardDetails.setVisibility(View.GONE);
        mTextDisplay.setVisibility(View.VISIBLE);
        commentAdapter.notifyDataSetChanged();
        setupListeners();
        // The emoji panel is a separate fragment placed inside mEmojiLayout; its selection
        // callback edits both the EditText and commitString.
        EmojiFragment emojiFragment = new EmojiFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.comment_fragment_emojiLayout, emojiFragment).commit();
        emojiFragment.setOnEmojiSelectedListener(new EmojiFragment.EmojiSelectedListener() {
            @Override
            public void onEmojiSelected(final int position) {
                // The cursor index is read before inserting, because the insert moves the cursor
                // past the emoji.
                final int selectionStart = editTextComment.getSelectionStart();
                Logger.debug("CommentFragment", "selectionStart:" + selectionStart);
                SpannableString emojiDisplay = EmojiUtil.buildEmojiSpan(getActivity(), editTextComment, position);
                isInsertingEmoji = true;
                // Editable.insert calls onTextChanged synchronously, so by the next line
                // emojiLengths already has a length-1 entry at selectionStart for the inserted
                // span.
                editTextComment.getText().insert(selectionStart, emojiDisplay);
                // The entry at the cursor is replaced with the emoji text's length, so later
                // offset sums count the full emoji text rather than one character.
                emojiLengths.remove(selectionStart);
                emojiLengths.add(selectionStart, EmojiUtil.emojiTexts[position].length());
                // commitOffset is the commitString offset of the cursor. Example: lengths [1, 1, 4]
                // before a cursor at 3 give commitOffset = 6.
                int commitOffset = 0;
                for (int i = 0; i < selectionStart; i++) {
                    if (emojiLengths.get(i) != null) {
                        commitOffset += emojiLengths.get(i);
                    }
                }
                Logger.debug("CommentFragment", "x:" + commitOffset);
                // The trimmed emoji text is written into commitString at the cursor's commitString
                // offset computed above.
                commitString.insert(commitOffset, EmojiUtil.emojiTexts[position].trim());
                Logger.debug("CommentFragment", "mCommitString:" + String.valueOf(commitString));
            }
        });
        editTextComment.addTextChangedListener(this);
        editTextComment.setOnFocusChangeListener(this);
    }

    private void setupListeners() {
        mLoadingCardDetails.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadComments();
            }
        });
        // While replying, any touch on the list hides the keyboard and resets the input; returning
        // false still lets the RecyclerView handle the touch for scrolling and item clicks.
        mRecyclerViewComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isReplying) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editTextComment.getWindowToken(), 0);
                    commitString.delete(0, commitString.length());
                    // setText(" ") runs onTextChanged, which writes the new space into
                    // commitString. The second delete removes that space again, and emojiLengths
                    // is rebuilt to match the single space.
                    editTextComment.setText(" ");
                    commitString.delete(0, commitString.length());
                    emojiLengths.clear();
                    emojiLengths.add(0);//留下的空格在commitString中不占字符
                    linearLayoutComment.setVisibility(View.GONE);
                    buttonAfterclassCardDetails.setVisibility(View.VISIBLE);

                }
                return false;
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click records the position and switches the send button to reply mode,
                // but only the forumReply_details2 view opens the input bar.
                clickedPosition = position;
                isPostingComment = false;
                switch (view.getId()) {
                    case R.id.forumReply_details2:
                        enterReplyMode();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Loads the chapter's comments with the full-page LoadingLayout; the Error and No_Network
     * states show its reload button, which calls this method again.
     */
    private void loadComments() {
        Logger.debug("CommentFragment", "user" + userId + "cid " + chapterId);
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            mLoadingCardDetails.setStatus(LoadingLayout.Loading);
            addUntilDestroy(RetrofitClient.getInstance(getContext()).getApiService()
                    .getChapterComments(userId, chapterId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ChapterCommentBean>() {
                        @Override
                        public void accept(ChapterCommentBean chapterComment) throws Exception {
                            // The same method serves both the initial load and pull-to-refresh, so
                            // the spinner is stopped only if one is showing.
                            if (mMSwipeRefreshLayoutRecyclerView.isRefreshing()) {
                                mMSwipeRefreshLayoutRecyclerView.setRefreshing(false);
                            }
                            Logger.debug("CommentTestXlj", "获的是：" + chapterComment.toString());
                            // State 1 reveals the list and the footer and enables the footer tap.
                            // State 0 shows the empty-chapter text instead. Any other state
                            // changes neither view, but still shows the FAB and marks the load as
                            // a success.
                            if (chapterComment.getState() == 1) {
                                mRecyclerViewComment.setVisibility(View.VISIBLE);
                                footerLoadingLayout.setVisibility(View.VISIBLE);
                                mTextDisplay.setVisibility(View.GONE);
                                footerText.setClickable(true);
                                // addData appends. The broadcast handler clears the adapter's data
                                // before calling loadComments, so a new chapter does not pile onto
                                // the old one.
                                commentAdapter.addData(chapterComment.getData());
                                hasComments = true;
                            } else if (chapterComment.getState() == 0) {
                                mTextDisplay.setText("赶快成为第一个抢占沙发的！");
                                mTextDisplay.setVisibility(View.VISIBLE);
                                mRecyclerViewComment.setVisibility(View.GONE);
                                hasComments = false;
                            }
                            // After a response the FAB is shown, so writing a comment becomes
                            // possible once a chapter has been loaded.
                            buttonAfterclassCardDetails.setVisibility(View.VISIBLE);
                            commentAdapter.notifyDataSetChanged();
                            Logger.debug("CommentFragment", "加载成功");
                            mLoadingCardDetails.setStatus(LoadingLayout.Success);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug("forumDetailsBean", throwable.getMessage());
                            mLoadingCardDetails.setStatus(LoadingLayout.Error);
                        }
                    }));
        } else {
            mLoadingCardDetails.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Refetches the same chapter and replaces the list. Its outcomes are shown only in the footer
     * text and toasts, so the footer's LoadingLayout is always set back to Success.
     */
    private void loadLatestComments() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            footerLoadingLayout.setStatus(LoadingLayout.Loading);
            addUntilDestroy(RetrofitClient.getInstance(getContext()).getApiService()
                    .getChapterComments(userId, chapterId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ChapterCommentBean>() {
                        @Override
                        public void accept(ChapterCommentBean chapterComment) throws Exception {
                            Logger.debug("CommentEndTest", "获的是：" + chapterComment.toString());
                            if (chapterComment.getState() == 1) {
                                // setNewData replaces the adapter's data, unlike the addData
                                // append in loadComments, so repeated refreshes do not duplicate
                                // items.
                                commentAdapter.setNewData(chapterComment.getData());
                                ToastUtils.showShort(getContext(), "获取最新评论成功！");
                            } else {
                                ToastUtils.showShort(getContext(), "获取最新评论失败");
                            }
                            commentAdapter.notifyDataSetChanged();
                            Logger.debug("CommentFragment", "暂无更多");
                            // Any response sets "no more" in the footer, even when the state is
                            // not 1.
                            footerText.setText("暂无更多");
                            footerLoadingLayout.setStatus(LoadingLayout.Success);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug("forumDetailsBean", throwable.getMessage());
                            footerText.setText("服务器开小差了~请稍后再试");
                            footerLoadingLayout.setStatus(LoadingLayout.Success);
                        }
                    }));
        } else {
            footerText.setText("暂无网络");
            footerLoadingLayout.setStatus(LoadingLayout.Success);
        }
        // This runs right after subscribing, not when the response arrives, so the pull-to-refresh
        // spinner stops at once.
        mMSwipeRefreshLayoutRecyclerView.setRefreshing(false);
    }

    /**
     * Posts commitString as a new top-level comment. The input is reset right after subscribing,
     * without waiting for the response, and the result is reported only as a toast.
     */
    private void sendComment() {
        // commitString is copied before the reset below empties it.
        String commentString = commitString.toString();
        getInputText();
        parentId = "0";
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cid", chapterId);
        params.put("comment", commentString);
        params.put("pid", parentId);
        Logger.debug("CommentEndTest", "正在准备发表帖子");
        // Subscriptions are handed to the base class's addUntilDestroy.
        addUntilDestroy(RetrofitClient.getInstance(getContext()).getApiService().addComment(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<CommentBean>() {
                    @Override
                    public void accept(CommentBean commentBean) throws Exception {
                        Logger.debug("CommentEndTest", "发表帖子成功");
                        if (commentBean.getState() == 1) {
                            ToastUtils.showShort(getContext(), "发表评论成功，后台正在审核，稍后别忘记刷新哦！");
                        } else {
                            ToastUtils.showShort(getContext(), "发表的评论飞走了，稍后再发一遍吧！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug("CommentEndTest", "发生错误了" + throwable.getMessage());
                        ToastUtils.showShort(getContext(), "发表的评论飞走了，稍后再发一遍吧！");
                    }
                }));
        // Same reset sequence as in the list touch listener: the second delete drops the space
        // that setText(" ") wrote through onTextChanged.
        commitString.delete(0, commitString.length());
        editTextComment.setText(" ");
        commitString.delete(0, commitString.length());
        emojiLengths.clear();
        emojiLengths.add(0);//留下的空格在commitString中不占字符
        linearLayoutComment.setVisibility(View.GONE);
        buttonAfterclassCardDetails.setVisibility(View.VISIBLE);
        KeyboardUtil.hideSoftInput(editTextComment, getContext());
    }

    /**
     * Sends commitString as a reply whose pid is the id of the comment at clickedPosition.
     */
    private void replyToComment() {
        String commentString = commitString.toString();
        // clickedPosition must still be a valid index into the adapter's current data, or
        // ArrayList.get throws.
        parentId = commentAdapter.getData().get(clickedPosition).getChapterchat_id();
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cid", chapterId);
        params.put("comment", commentString);
        params.put("pid", parentId);
        // Without a network the request is skipped and the typed reply and the input bar are left
        // as they are.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            Logger.debug("CommentEndTest", "准备给评论回复");
            addUntilDestroy(RetrofitClient.getInstance(getContext()).getApiService().replyComment(params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<CommentBean>() {
                        @Override
                        public void accept(CommentBean commentBean) throws Exception {
                            Logger.debug("CommentEndTest", "回复评论成功了");
                            if (commentBean.getState() == 1) {
                                ToastUtils.showShort(getContext(), "发表回复成功，后台正在审核，稍后别忘记刷新哦！");
                            } else {
                                ToastUtils.showShort(getContext(), "发表的回复飞走了，稍后再发一遍吧！");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug("CommentEndTest", "给评论回复失败了");
                            ToastUtils.showShort(getContext(), "发表的回复飞走了，稍后再发一遍吧！");
                        }
                    }));
            // Unlike sendComment, this reset does not make the FAB visible again.
            commitString.delete(0, commitString.length());
            editTextComment.setText(" ");
            commitString.delete(0, commitString.length());
            emojiLengths.clear();
            emojiLengths.add(0);//留下的空格在commitString中不占字符
            linearLayoutComment.setVisibility(View.GONE);
            KeyboardUtil.hideSoftInput(editTextComment, getContext());
        } else {
            ToastUtils.showShort(getContext(), "请联网后操作");
        }
    }

    /**
     * Returns the EditText content with surrounding whitespace trimmed.
     */
    private String getInputText() {
        return editTextComment.getText().toString().trim();
    }

    @OnClick({R.id.button_send_comment, R.id.button_afterclassCardDetails, R.id.button_emoji_comment, R.id.editText_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_send_comment:
                // The mode comes from isPostingComment: the FAB sets it true, and an item's child
                // click sets it false.
                if (isPostingComment) {
                    sendComment();
                } else {
                    // This empty check reads the raw EditText text, not commitString.
                    if (editTextComment.getText().toString().equals("")) {
                        ToastUtils.showShort(getContext(), "回复内容不能为空");
                    } else {
                        replyToComment();
                    }
                }
                break;
            case R.id.button_afterclassCardDetails:
                // Shows the input bar at the bottom and hides the FAB
                enterReplyMode();
                // enterReplyMode does not touch isPostingComment, so the FAB sets it afterwards to
                // select a new comment.
                isPostingComment = true;
                break;
            case R.id.button_emoji_comment:
                // The keyboard hide is requested first, and the emoji panel is shown about 100 ms
                // later.
                KeyboardUtil.hideSoftInput(editTextComment, getContext());
                showEmojiLayoutDelayed();
                break;
            case R.id.editText_comment:
                hideEmojiLayout();
                break;
        }
    }

    private void showEmojiLayoutDelayed() {
        // The sleep runs on a background thread so the UI thread is not blocked; the visibility
        // change is posted back with runOnUiThread because views may only be changed on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEmojiLayout();
                    }
                });
            }
        }).start();
    }

    private void showEmojiLayout() {
        mEmojiLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmojiLayout() {
        mEmojiLayout.setVisibility(View.GONE);
    }

    /**
     * This toggles, so every call flips the current state. enterReplyMode calls it to open the
     * keyboard; the send paths hide it.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Listens for the "com.yuyi.mocc.id" local broadcast that carries a chapter id in the "id"
     * extra.
     */
    public void registerCidReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuyi.mocc.id");
        receiver = new CidReceiver();
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * Order matters: the arguments and the receiver come first, views must be bound before
     * initViews uses them, and initViews must build commentAdapter before addFooter and the
     * refresh listener use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        readArguments();
        registerCidReceiver();
        unbinder = ButterKnife.bind(this, view);
        initViews();
        addFooter(inflater);
        setupSwipeRefresh();
        return view;
    }

    /**
     * Shows the input bar in place of the FAB, focuses the EditText and opens the keyboard.
     */
    public void enterReplyMode() {
        buttonAfterclassCardDetails.setVisibility(View.GONE);
        linearLayoutComment.setVisibility(View.VISIBLE);
        editTextComment.setFocusable(true);
        editTextComment.setFocusableInTouchMode(true);
        editTextComment.requestFocus();
        // ADJUST_RESIZE lets the window shrink for the keyboard so the bottom input bar stays
        // visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editTextComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        toggleKeyboard(getContext());
        // From here on, a touch on the list resets and closes the input bar.
        isReplying = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps commitString and emojiLengths in step with every EditText edit: removed characters
     * drop their commitString range, and inserted characters are added with length 1.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // [start,start+count]is the scope of editing
        // before is the length of replaced text
        // count is the length of newly appended text
        Logger.debug("CommentFragment", start + ":" + before + ";" + count);
        int emojiOffset = 0;
        if (before > 0) {
            // Text was removed: drop the matching range from commitString
            int selectionEnd = 0;
            // ArrayList.get throws for an index past the list size, so every removed index must
            // already have an entry.
            for (int j = 0; j < start + before; j++) {
                if (emojiLengths.get(j) != null) {
                    selectionEnd += emojiLengths.get(j);
                }
            }
            int selectionStart = 0;
            // Example: deleting two characters at start 2 (before 2) sums indices 0..3 for the end
            // and 0..1 for the start. That removes exactly emojiLengths[2] + emojiLengths[3]
            // characters from commitString, and their entries go with them.
            for (int y = 0; y < start; y++) {
                if (emojiLengths.get(y) != null) {
                    selectionStart += emojiLengths.get(y);
                }
            }
            // StringBuilder.delete clamps an end past the length, so this also works when
            // commitString is shorter than the summed range.
            commitString.delete(selectionStart, selectionEnd);
            // The removed characters' entries are dropped so that indices keep matching EditText
            // positions.
            emojiLengths.subList(start, start + before).clear();
        }
        if (count > 0) {
            // Text was inserted: each new character counts as length 1 in commitString
            int index = 0;
            // One entry of 1 per inserted character is added at its EditText index. Example:
            // typing "ab" into an empty field adds entries at 0 and 1.
            for (int i = start; index < count; i++, index++) {
                emojiLengths.add(i, 1);
            }
            // The insert offset in commitString sums the lengths before start. Example:
            // emojiLengths [1, 4] and typing "c" at start 2 gives offset 5.
            for (int i = 0; i < start; i++) {
                if (emojiLengths.get(i) != null) {
                    emojiOffset += emojiLengths.get(i);
                }
            }
            // Text from an emoji insert is trimmed before it is added, while typed text keeps its
            // whitespace.
            if (isInsertingEmoji) {
                commitString.insert(emojiOffset, s.toString().substring(start, start + count).trim());
            } else {
                commitString.insert(emojiOffset, s.toString().substring(start, start + count));
            }

            // The emoji flag lasts for one insertion only.
            isInsertingEmoji = false;
        }
        Logger.debug("CommentFragment", commitString.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any focus change on the EditText, gained or lost, closes the emoji panel.
        hideEmojiLayout();
    }

    /**
     * Stores the broadcast chapter id and defers the UI work to the handler.
     */
    class CidReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.yuyi.mocc.id")) {
                chapterId = intent.getStringExtra("id");
                handler.sendEmptyMessage(1);
            }

        }
    }

    /**
     * This Handler is tied to the looper of the thread that constructs the fragment; message 1
     * updates the views for the chapter id that was just stored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.debug("caiduile", chapterId);
                    // For "x" the text says the outline has no comments, and for "y" it says the
                    // section has not been studied yet; in both cases the list is hidden and the
                    // old data is kept.
                    if (chapterId.equals("x")) {
                        mTextDisplay.setText("大纲没有评论哦！");
                        mRecyclerViewComment.setVisibility(View.GONE);
                        mTextDisplay.setVisibility(View.VISIBLE);
                        commentAdapter.notifyDataSetChanged();
                        Logger.debug("CommentFragment", "XXX  " + chapterId);
                    } else if (chapterId.equals("y")) {
                        mTextDisplay.setText("当前小节未学习过，无法查看哦！");
                        mRecyclerViewComment.setVisibility(View.GONE);
                        mTextDisplay.setVisibility(View.VISIBLE);
                        commentAdapter.notifyDataSetChanged();
                        Logger.debug("CommentFragment", "yyy  " + chapterId);
                    } else {
                        mRecyclerViewComment.setVisibility(View.VISIBLE);
                        mTextDisplay.setVisibility(View.GONE);
                        // The data is cleared first because loadComments appends with addData.
                        commentAdapter.getData().clear();
                        loadComments();
                        Logger.debug("CommentFragment", "AAA  " + chapterId);
                    }
                    break;
            }
        }
    };

}
