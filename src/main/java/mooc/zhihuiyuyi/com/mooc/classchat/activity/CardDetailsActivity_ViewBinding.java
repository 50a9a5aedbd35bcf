/*
 * Connects CardDetailsActivity's annotated fields and its click handler to the views inside the
 * given source view, and undoes that in unbind. The constructor finds each required view and casts
 * it to the field's type. For the five clickable ids it installs a listener that forwards to
 * onViewClicked and keeps the view reference, so unbind can remove that listener later. unbind
 * nulls the target's fields, detaches the listeners and drops its own references; calling it a
 * second time throws.
 */
package mooc.zhihuiyuyi.com.mooc.classchat.activity;

import android.support.design.widget.FloatingActionButton;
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

public class CardDetailsActivity_ViewBinding<T extends CardDetailsActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null target is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View backToolbarView;

  private View editTextView;

  private View emojiButtonView;

  private View afterclassButtonView;

  /**
   * The send button has no field on the activity; this reference exists only for its listener.
   */
  private View sendButtonView;

  public CardDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error using the description string when the id is not found in
    // source, so a layout that lacks any of these views stops the binding.
    view = Utils.findRequiredView(source, R.id.back_toolbar, "field 'backToolbar' and method 'onViewClicked'");
    target.backToolbar = Utils.castView(view, R.id.back_toolbar, "field 'backToolbar'", TextView.class);
    backToolbarView = view;
    // DebouncingOnClickListener passes clicks on to onViewClicked but ignores a click that comes
    // too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, and no extra reference is kept
    // for them.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_cardDetails, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.editText_cardDetails, "field 'editTextCardDetails' and method 'onViewClicked'");
    target.editTextCardDetails = Utils.castView(view, R.id.editText_cardDetails, "field 'editTextCardDetails'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_emoji_cardDetails, "field 'buttonEmojiCardDetails' and method 'onViewClicked'");
    target.buttonEmojiCardDetails = Utils.castView(view, R.id.button_emoji_cardDetails, "field 'buttonEmojiCardDetails'", Button.class);
    emojiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayoutCardDetails = Utils.findRequiredViewAsType(source, R.id.linearLayout_cardDetails, "field 'linearLayoutCardDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_afterclassCardDetails, "field 'buttonAfterclassCardDetails' and method 'onViewClicked'");
    target.buttonAfterclassCardDetails = Utils.castView(view, R.id.button_afterclassCardDetails, "field 'buttonAfterclassCardDetails'", FloatingActionButton.class);
    afterclassButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoadingCardDetails = Utils.findRequiredViewAsType(source, R.id.mLoading_card_details, "field 'mLoadingCardDetails'", LoadingLayout.class);
    target.mEmojiLayout = Utils.findRequiredViewAsType(source, R.id.classchat_card_details_emojiLayout, "field 'mEmojiLayout'", LinearLayout.class);
    // Only the click is bound for this id, so the description names the method alone.
    view = Utils.findRequiredView(source, R.id.button_send_cardDetails, "method 'onViewClicked'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backToolbar = null;
    target.titleToolbar = null;
    target.mRecyclerView = null;
    target.editTextCardDetails = null;
    target.buttonEmojiCardDetails = null;
    target.linearLayoutCardDetails = null;
    target.buttonAfterclassCardDetails = null;
    target.mLoadingCardDetails = null;
    target.mEmojiLayout = null;

    // The listeners are removed through these references because the target's matching fields were
    // nulled just above, and these are the only handles left.
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    emojiButtonView.setOnClickListener(null);
    emojiButtonView = null;
    afterclassButtonView.setOnClickListener(null);
    afterclassButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    this.target = null;
  }
}
