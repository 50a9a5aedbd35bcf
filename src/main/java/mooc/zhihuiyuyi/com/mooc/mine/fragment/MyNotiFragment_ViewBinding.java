/*
 * Connects MyNotiFragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by id and stores it in the target's field. It routes clicks
 * on the emoji button, edit box and send button to onViewClicked through debouncing listeners.
 * unbind nulls those fields and removes the three listeners, so it may run only once per binding.
 */
package mooc.zhihuiyuyi.com.mooc.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;

import mooc.zhihuiyuyi.com.mooc.R;

public class MyNotiFragment_ViewBinding<T extends MyNotiFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View buttonEmojiView;

  private View buttonSendView;

  private View editTextView;

  public MyNotiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewNoti = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_noti, "field 'mRecyclerViewNoti'", RecyclerView.class);
    target.mLinearLayoutMineNoti = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_mine_noti, "field 'mLinearLayoutMineNoti'", LinearLayout.class);
    target.mLoadingLayoutMynotiFragment = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout_mynoti_fragment, "field 'mLoadingLayoutMynotiFragment'", LoadingLayout.class);
    // The description names the field and method so that the error raised for a missing id points
    // at them.
    view = Utils.findRequiredView(source, R.id.button_emoji_mynoti, "field 'buttonEmojiMynoti' and method 'onViewClicked'");
    target.buttonEmojiMynoti = Utils.castView(view, R.id.button_emoji_mynoti, "field 'buttonEmojiMynoti'", Button.class);
    buttonEmojiView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_mynoti, "field 'editTextMynoti' and method 'onViewClicked'");
    target.editTextMynoti = Utils.castView(view, R.id.editText_mynoti, "field 'editTextMynoti'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_send_mynoti, "field 'buttonSendMynoti' and method 'onViewClicked'");
    target.buttonSendMynoti = Utils.castView(view, R.id.button_send_mynoti, "field 'buttonSendMynoti'", Button.class);
    buttonSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLinearLayoutMynoti = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_mynoti, "field 'mLinearLayoutMynoti'", LinearLayout.class);
    target.mynotiEmojiLayout = Utils.findRequiredViewAsType(source, R.id.mynoti_emojiLayout, "field 'mynotiEmojiLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewNoti = null;
    target.mLinearLayoutMineNoti = null;
    target.mLoadingLayoutMynotiFragment = null;
    target.buttonEmojiMynoti = null;
    target.editTextMynoti = null;
    target.buttonSendMynoti = null;
    target.mLinearLayoutMynoti = null;
    target.mynotiEmojiLayout = null;

    // Listeners are removed through the kept references, since the target's fields were just set
    // to null.
    buttonEmojiView.setOnClickListener(null);
    buttonEmojiView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    buttonSendView.setOnClickListener(null);
    buttonSendView = null;

    this.target = null;
  }
}
