/*
 * Shows the signed-in user's reply reminders in a list and lets the user answer one through a
 * reply bar with an emoji panel. onCreateView binds the views, builds the adapter and emoji
 * picker, reads the user id from preferences and then requests the reminders, in that order. While
 * the user types, onTextChanged and the emoji listener keep commitString, the text actually sent,
 * in step with the edit box, using emojiLengths to map each box character to its length in
 * commitString. Tapping a row's child view records its position and opens the editor; the send
 * button posts a reply built from that row's ids and commitString.
 */
package mooc.zhihuiyuyi.com.mooc.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.adapter.MyNotiAdapter;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.bases.EmojiFragment;
import mooc.zhihuiyuyi.com.mooc.beans.MyNotiBean;
import mooc.zhihuiyuyi.com.mooc.beans.UniversalBean;
import mooc.zhihuiyuyi.com.mooc.classchat.activity.CardDetailsActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.EmojiUtil;
import mooc.zhihuiyuyi.com.mooc.util.KeyboardUtil;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

public class MyNotiFragment extends BaseRxFragment implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.mRecyclerView_noti)
    RecyclerView mRecyclerViewNoti;
    @BindView(R.id.mLinearLayout_mine_noti)
    LinearLayout mLinearLayoutMineNoti;
    @BindView(R.id.mLoadingLayout_mynoti_fragment)
    LoadingLayout mLoadingLayoutMynotiFragment;
    @BindView(R.id.button_emoji_mynoti)
    Button buttonEmojiMynoti;
    @BindView(R.id.editText_mynoti)
    EditText editTextMynoti;
    @BindView(R.id.button_send_mynoti)
    Button buttonSendMynoti;
    @BindView(R.id.mLinearLayout_mynoti)
    LinearLayout mLinearLayoutMynoti;
    @BindView(R.id.mynoti_emojiLayout)
    LinearLayout mynotiEmojiLayout;
    private TextView footerTextView;
    private MyNotiAdapter adapter;
    private List<MyNotiBean.DataBean> notiList = new ArrayList<>();
    /**
     * Only the values 0 and 1 make loadUserId read a user id; any other value leaves userId empty.
     */
    private int loginState = 3;//登录状态，默认为 3
    /**
     * Set by showEditor; the list's touch listener clears and hides the reply bar only while this
     * is true.
     */
    private boolean editorShown = false;
    private String userId = "";
    private String parentId = "";
    private String commentUserId = "";
    /**
     * Set by the row child click just before showEditor; sendReply reads the reply target from the
     * adapter item at this position.
     */
    private int clickedPosition;
    /**
     * One entry per character of the edit box: 1 for a typed character, the emoji text's length
     * for an emoji span, 0 for the placeholder space left after a reset.
     */
    private ArrayList<Integer> emojiLengths = new ArrayList<>();
    /**
     * Text sent as the reply content, with emoji texts where the box shows emoji images.
     */
    private StringBuilder commitString = new StringBuilder();
    /**
     * Tells onTextChanged that the change it sees comes from an emoji insert, so the inserted text
     * is trimmed.
     */
    private boolean emojiJustInserted;
    private Unbinder unbinder;

    private void initViews() {
        mRecyclerViewNoti.setLayoutManager(new LinearLayoutManager(getContext()));
        // Cleared so a recreated view starts with an empty list before the request fills it.
        notiList.clear();
        adapter = new MyNotiAdapter(notiList);
        mRecyclerViewNoti.setAdapter(adapter);

        setListeners();

        // The picker is placed in the emoji panel container, which stays hidden until the emoji
        // button shows it.
        EmojiFragment fragment=new EmojiFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.mynoti_emojiLayout,fragment)
                .commit();
        fragment.setOnEmojiSelectedListener(new EmojiFragment.EmojiSelectedListener() {
            @Override
            public void onEmojiSelected(int index) {
                int selectionStart = editTextMynoti.getSelectionStart();//返回当前光标的位置
                Logger.debug("MyNotiFragment","selectionStart:"+selectionStart);
                //添加到editText光标所在处
                SpannableString emojiSpan=EmojiUtil.buildEmojiSpan(getActivity(),editTextMynoti,index);
                // Set before the insert, because inserting into the Editable runs onTextChanged
                // right away and that call reads the flag.
                emojiJustInserted = true;
                editTextMynoti.getText().insert(selectionStart,emojiSpan);
                // onTextChanged has just added entries of 1 starting at the cursor; the first is
                // swapped for the emoji text's length so later offsets count the full emoji text.
                emojiLengths.remove(selectionStart);
                emojiLengths.add(selectionStart,EmojiUtil.emojiTexts[index].length());
                // offset is the commitString offset of the cursor, the sum of the entries before it.
                // For example, entries [1, 4, 1] with the cursor at 2 give offset = 5.
                int offset=0;
                for (int i = 0; i < selectionStart; i++) {
                    if (emojiLengths.get(i) != null) {
                        offset += emojiLengths.get(i);
                    }
                }
                Logger.debug("MyNotiFragment","x:"+offset);
                commitString.insert(offset, EmojiUtil.emojiTexts[index].trim());
                Logger.debug("MyNotiFragment","mCommitString:"+commitString);
            }
        });
        editTextMynoti.addTextChangedListener(this);
        editTextMynoti.setOnFocusChangeListener(this);
    }

    private void loadUserId() {
        // A missing "logining" key yields the default 3, which reads no user id.
        loginState = (int) PrefsUtils.get(getContext(), "logining", 3, 3);
        if (loginState == 0) {
            userId = (String) PrefsUtils.get(getContext(), "user_id", userId, 0);
        } else if (loginState == 1) {
            userId = (String) PrefsUtils.get(getContext(), "user_id", userId, 1);
        }
    }

    private void setListeners() {
        mRecyclerViewNoti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touching the list while the editor is open drops the draft and hides the bar.
                if (editorShown) {
                    //隐藏键盘
                    InputMethodManager imm= (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextMynoti.getWindowToken(),0);
                    //清空输入

                    commitString.delete(0,commitString.length());
                    // setText runs onTextChanged, which edits commitString and emojiLengths, so
                    // both are reset again after it; they end as an empty commitString and one 0
                    // entry for the single space.
                    editTextMynoti.setText(" ");
                    commitString.delete(0,commitString.length());
                    emojiLengths.clear();
                    emojiLengths.add(0);//留下的空格在commitString中不占字符

                    mLinearLayoutMynoti.setVisibility(View.GONE);
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and takes
                // clicks.
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),CardDetailsActivity.class);
                // The reminder's parent id is turned into a string by concatenation and passed as
                // "aid".
                intent.putExtra("aid",""+((MyNotiBean.DataBean) MyNotiFragment.this.adapter.getData().get(position)).getForumcomment_parentid());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition =position;
                showEditor();
            }
        });
    }

    private void addFooter(LayoutInflater inflater) {
        // The RecyclerView's parent only supplies layout parameters; the view is not attached here
        // but added as the adapter footer.
        View view=inflater.inflate(R.layout.footer_recyclerview_mycard_fragment,(ViewGroup)mRecyclerViewNoti.getParent(),false);
        // Kept so loadNotiList can hide the footer when there are no reminders.
        footerTextView = view.findViewById(R.id.textView_mycard_footer);
        adapter.addFooterView(view);
    }

    private void loadNotiList() {
        // Without a network the status becomes No_Network and no request is made.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            Logger.debug("MyNotiFragment",userId);
            mLoadingLayoutMynotiFragment.setStatus(LoadingLayout.Loading);
            addUntilDestroy(RetrofitClient.getInstance(getContext()).getApiService().getMyReminder(userId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<MyNotiBean>() {
                        @Override
                        public void accept(MyNotiBean myNotiBean) throws Exception {
                            //判断返回的 state 是否为 0
                            if (myNotiBean.getState() == 0) {
                                // State 0 is the no-reminders case: list and footer are hidden and
                                // the empty-notice layout is shown.
                                mRecyclerViewNoti.setVisibility(View.GONE);
                                footerTextView.setVisibility(View.GONE);
                                mLinearLayoutMineNoti.setVisibility(View.VISIBLE);
                                mLoadingLayoutMynotiFragment.setStatus(LoadingLayout.Success);
                            } else {
                                Logger.debug("MyNotiFragmentEWQ", myNotiBean.toString());
                                // addData appends the returned items to the list already in the
                                // adapter.
                                adapter.addData(myNotiBean.getData());
                                Logger.debug("MyNotiFragment", myNotiBean.toString());
                                mLoadingLayoutMynotiFragment.setStatus(LoadingLayout.Success);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.debug("devlog","throuwable"+throwable.getMessage());
                            // Any request error shows the Empty status.
                            mLoadingLayoutMynotiFragment.setStatus(LoadingLayout.Empty);
                        }
                    }));
        } else {
            mLoadingLayoutMynotiFragment.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Replies to the item at clickedPosition. The content sent is commitString, with the emoji
     * texts in place. The box is cleared and the keyboard hidden as soon as the request is
     * subscribed, before any answer arrives.
     */
    private void sendReply() {
        /**
         * 1.得到parentId：被回复评论的id ==》【getForumcomment_id()】
         * 2.得到commentUserId：被回复评论的userId ==》【getForumcomment_userid()】
         */
        parentId = ((MyNotiBean.DataBean) adapter.getData().get(clickedPosition)).getForumcomment_id();
        // Both ids come from the reminder being answered: its comment id becomes parentid and its
        // author becomes userid in the request.
        commentUserId = ((MyNotiBean.DataBean) adapter.getData().get(clickedPosition)).getForumcomment_userid();
        //已知条件 userId,parentId,commentUserId
        Map<String,String> map=new HashMap<>();
        map.put("uid",userId);
        map.put("content",commitString.toString());
        map.put("parentid",parentId);
        map.put("userid",commentUserId);

        Logger.debug("MyNotiFragment",userId);
        Logger.debug("MyNotiFragment",parentId);
        Logger.debug("MyNotiFragment",commentUserId);

        // Without a network only a toast is shown; the draft and commitString are kept.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            addUntilDestroy(RetrofitClient.getInstance(getContext()).getApiService().replyForum(map)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<UniversalBean>() {
                        @Override
                        public void accept(UniversalBean universalBean) throws Exception {
                            ToastUtils.showShort(getContext(), universalBean.getMessage());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShort(getContext(), "未知错误！");
                        }
                    }));

            // The draft is reset right after subscribing, with the same steps and order as the
            // list touch listener.
            commitString.delete(0,commitString.length());
            editTextMynoti.setText(" ");
            commitString.delete(0,commitString.length());
            emojiLengths.clear();
            emojiLengths.add(0);//留下的空格在commitString中不占字符

            mLinearLayoutMynoti.setVisibility(View.GONE);
            //收键盘
            KeyboardUtil.hideSoftInput(editTextMynoti, getContext());
        } else {
            ToastUtils.showShort(getContext(), "请联网后操作");
        }
    }

    private void showEmojiLayoutDelayed() {
        // Waits 100 ms on a worker thread, then shows the panel on the UI thread, so the keyboard
        // hidden just before in onViewClicked goes away before the panel appears.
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
        mynotiEmojiLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmojiLayout(){
        mynotiEmojiLayout.setVisibility(View.GONE);
    }

    //键盘打开就关闭,关闭就打开
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS is passed as the hide flag for the toggle.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_noti, container, false);
        // Binding comes first because initViews uses the views; addFooter needs the adapter from
        // initViews, and loadUserId must run before loadNotiList, which sends userId and may hide
        // the footer.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        addFooter(inflater);
        loadUserId();
        loadNotiList();
        return view;
    }

    public void showEditor() {
        mLinearLayoutMynoti.setVisibility(View.VISIBLE);
        editTextMynoti.setFocusable(true);
        //Android editText不能自动获取焦点（弹出键盘） 解决 方法1.把EditText设为focusable,focusable in Touch mode

        editTextMynoti.setFocusableInTouchMode(true);
        editTextMynoti.requestFocus();
        editTextMynoti.setImeOptions(EditorInfo.IME_ACTION_SEND);
        toggleKeyboard(getContext());
        editorShown = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any focus change, gained or lost, hides the emoji panel.
        hideEmojiLayout();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 让 commitString 与输入框同步：emojiLengths 记录输入框中每个字符在 commitString 中所占的长度
        Logger.debug("MyNotiFragment", start + ":" + before + ";" + count);
        // before characters were removed from start. The commitString range is found by summing
        // entries: with [1, 1, 4], start 2 and before 1 give indexLow 2 and indexHigh 6, so
        // delete(2, 6) drops 4 characters, and their entries go with them.
        if (before > 0) {
            int indexHigh = 0;
            for (int i = 0; i < start + before; i++) {
                indexHigh = emojiLengths.get(i) != null ? emojiLengths.get(i) + indexHigh : indexHigh;
            }

            int indexLow = 0;
            for (int i = 0; i < start; i++) {

                indexLow = emojiLengths.get(i) != null ? emojiLengths.get(i) + indexLow : indexLow;

            }
            commitString.delete(indexLow, indexHigh);
            emojiLengths.subList(start, start + before).clear();
        }
        if (count > 0) {

            // Each new box character gets an entry of 1. For example, with entries [1, 4] and "b"
            // typed at start 2, entries become [1, 4, 1], offset is 5, and "b" goes in at 5.
            for (int i = start, j = 0; j < count; i++, j++) {
                emojiLengths.add(i, 1);
            }
            int offset=0;
            //求出开始插入位置之前的文本长度
            for (int i=0;i<start;i++){
                if (emojiLengths.get(i) != null) {
                    offset += emojiLengths.get(i);
                }
            }
            if (emojiJustInserted) {
                // Only the text from an emoji insert is trimmed; typed text, spaces included, goes
                // in as typed.
                commitString.insert(offset, s.toString().substring(start, start + count).trim());
            } else {
                commitString.insert(offset, s.toString().substring(start, start + count));
            }
            // Cleared after one use, so only the change caused by the emoji insert is trimmed.
            emojiJustInserted=false;
        }
        Logger.debug("MyNotiFragment", commitString.toString());
    }

    @OnClick({R.id.button_emoji_mynoti, R.id.editText_mynoti, R.id.button_send_mynoti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_emoji_mynoti:
                KeyboardUtil.hideSoftInput(editTextMynoti, getContext());
                showEmojiLayoutDelayed();
                break;
            case R.id.editText_mynoti:
                hideEmojiLayout();
                break;
            case R.id.button_send_mynoti:
                // The check is on the box text, not commitString; a box holding the placeholder
                // space passes it.
                if (editTextMynoti.getText().toString().equals("")) {
                    ToastUtils.showShort(getContext(), "回复内容不能为空");
                } else {
                    sendReply();
                }
                break;
        }
    }
}
