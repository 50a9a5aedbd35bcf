/*
 * Binds a CommentFragment's views and click handling, and undoes both. The constructor looks up
 * eleven views by id in source and stores them in fields of target; four of them, the card-details
 * button, emoji button, comment text box and send button, also get a debouncing click listener
 * that calls target.onViewClicked with the clicked view. Those four views are kept in fields of
 * this binding so unbind can detach their listeners after nulling target's fields. unbind may run
 * only once: a second call finds target null and throws IllegalStateException.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the three fields below
     * serve the same purpose.
     */
    private View viewAfterclassCardDetails;

    private View viewSendComment;

    private View viewEmojiComment;

    private View viewEditTextComment;

    /**
     * target is final because the anonymous click listeners below capture it and call it on every
     * click.
     */
    public CommentFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
        // Each clickable view is found first as a plain View and then cast, so one reference both
        // fills the field and receives the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.button_afterclassCardDetails, "field 'buttonAfterclassCardDetails' and method 'onViewClicked'");
        target.buttonAfterclassCardDetails = Utils.castView(view, R.id.button_afterclassCardDetails, "field 'buttonAfterclassCardDetails'", FloatingActionButton.class);
        viewAfterclassCardDetails = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, so onViewClicked has to tell the
                // sources apart by the View it receives.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_emoji_comment, "field 'buttonEmojiComment' and method 'onViewClicked'");
        target.buttonEmojiComment = Utils.castView(view, R.id.button_emoji_comment, "field 'buttonEmojiComment'", Button.class);
        viewEmojiComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment EditText is routed to onViewClicked too, so tapping the text box reaches the
        // same handler as the buttons.
        view = Utils.findRequiredView(source, R.id.editText_comment, "field 'editTextComment' and method 'onViewClicked'");
        target.editTextComment = Utils.castView(view, R.id.editText_comment, "field 'editTextComment'", EditText.class);
        viewEditTextComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_send_comment, "field 'buttonSendComment' and method 'onViewClicked'");
        target.buttonSendComment = Utils.castView(view, R.id.button_send_comment, "field 'buttonSendComment'", Button.class);
        viewSendComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These six views, like mRecyclerViewComment above, are bound without listeners and need
        // no entry in the stored-view fields.
        target.linearLayoutComment = Utils.findRequiredViewAsType(source, R.id.linearLayout_comment, "field 'linearLayoutComment'", LinearLayout.class);
        target.mLoadingCardDetails = Utils.findRequiredViewAsType(source, R.id.mLoading_card_details, "field 'mLoadingCardDetails'", LoadingLayout.class);
        target.mTextDisplay = Utils.findRequiredViewAsType(source, R.id.mText_Display, "field 'mTextDisplay'", TextView.class);
        target.mEmojiLayout = Utils.findRequiredViewAsType(source, R.id.comment_fragment_emojiLayout, "field 'mEmojiLayout'", LinearLayout.class);
        target.mMSwipeRefreshLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout_RecyclerView, "field 'mMSwipeRefreshLayoutRecyclerView'", SwipeRefreshLayout.class);
        target.mMLinearLayoutDisplay = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_Display, "field 'mMLinearLayoutDisplay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerViewComment = null;
        target.buttonAfterclassCardDetails = null;
        target.buttonEmojiComment = null;
        target.editTextComment = null;
        target.buttonSendComment = null;
        target.linearLayoutComment = null;
        target.mLoadingCardDetails = null;
        target.mTextDisplay = null;
        target.mEmojiLayout = null;
        target.mMSwipeRefreshLayoutRecyclerView = null;
        target.mMLinearLayoutDisplay = null;

        // Detaching the listeners stops the stored views from keeping target reachable through the
        // anonymous listeners that captured it.
        viewAfterclassCardDetails.setOnClickListener(null);
        viewAfterclassCardDetails = null;
        viewEmojiComment.setOnClickListener(null);
        viewEmojiComment = null;
        viewEditTextComment.setOnClickListener(null);
        viewEditTextComment = null;
        viewSendComment.setOnClickListener(null);
        viewSendComment = null;

        this.target = null;
    }
}
