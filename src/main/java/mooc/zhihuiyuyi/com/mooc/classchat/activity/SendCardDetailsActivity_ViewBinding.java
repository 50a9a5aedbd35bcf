/*
 * Binds the views of the card-sending screen's layout onto a SendCardDetailsActivity's fields with
 * ButterKnife, and routes clicks on nine of those views to the activity's single onClick method.
 * The constructor must run on a view tree that already holds the layout. It looks up each id once,
 * casts it where the activity has a field for it, and keeps every clickable view in a private
 * field of its own. unbind undoes this work: it nulls the activity's fields, detaches the
 * listeners through the kept views, then clears target so that a second call throws.
 */
package mooc.zhihuiyuyi.com.mooc.classchat.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class SendCardDetailsActivity_ViewBinding<T extends SendCardDetailsActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and its null value is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each view that gets a click listener is kept here so that unbind can detach the listener
   * without going through the activity's fields.
   */
  private View viewBack;

  private View viewEditTextTitle;

  private View viewEditTextContent;

  /**
   * The post button has no field on the activity, so this reference is the only handle the binding
   * keeps on it.
   */
  private View viewPost;

  private View viewEmoji;

  private View viewImg;

  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  /**
   * Utils.findRequiredView throws when an id is absent from source, and its message includes the
   * description string. A layout that lacks any of these ids therefore fails here, not later with
   * a null field.
   */
  public SendCardDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both as the field value and as the click source.
    // castView throws if the view is not of the stated class, here TextView.
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_back, "field 'classchatSendcarddetailsBack' and method 'onClick'");
    target.classchatSendcarddetailsBack = Utils.castView(view, R.id.classchat_sendcarddetails_back, "field 'classchatSendcarddetailsBack'", TextView.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until the main thread re-enables them on a later pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick, so the activity has to tell them
        // apart by v.getId().
        target.onClick(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the
    // checked cast in one step.
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", RelativeLayout.class);
    target.classchatSendcarddetailsTitle = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_title, "field 'classchatSendcarddetailsTitle'", TextView.class);
    // The title and content EditTexts also get click listeners, so a tap on them reaches onClick
    // as well as focusing them.
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_editTextTitle, "field 'classchatSendcarddetailsEditTextTitle' and method 'onClick'");
    target.classchatSendcarddetailsEditTextTitle = Utils.castView(view, R.id.classchat_sendcarddetails_editTextTitle, "field 'classchatSendcarddetailsEditTextTitle'", EditText.class);
    viewEditTextTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_editTextContent, "field 'classchatSendcarddetailsEditTextContent' and method 'onClick'");
    target.classchatSendcarddetailsEditTextContent = Utils.castView(view, R.id.classchat_sendcarddetails_editTextContent, "field 'classchatSendcarddetailsEditTextContent'", EditText.class);
    viewEditTextContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.classchatSendcarddetailsLayout = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_layout, "field 'classchatSendcarddetailsLayout'", LinearLayout.class);
    target.classchatSendcarddetailsAppbar = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_appbar, "field 'classchatSendcarddetailsAppbar'", AppBarLayout.class);
    target.classchatSendcarddetailsTagImg = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_tagImg, "field 'classchatSendcarddetailsTagImg'", TextView.class);
    target.classchatSendcarddetailsSpinner = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_spinner, "field 'classchatSendcarddetailsSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_emoji, "field 'classchatSendcarddetailsEmoji' and method 'onClick'");
    target.classchatSendcarddetailsEmoji = Utils.castView(view, R.id.classchat_sendcarddetails_emoji, "field 'classchatSendcarddetailsEmoji'", TextView.class);
    viewEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_img, "field 'classchatSendcarddetailsImg' and method 'onClick'");
    target.classchatSendcarddetailsImg = Utils.castView(view, R.id.classchat_sendcarddetails_img, "field 'classchatSendcarddetailsImg'", TextView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_img1, "field 'classchatSendcarddetailsImg1' and method 'onClick'");
    target.classchatSendcarddetailsImg1 = Utils.castView(view, R.id.classchat_sendcarddetails_img1, "field 'classchatSendcarddetailsImg1'", ImageView.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_img2, "field 'classchatSendcarddetailsImg2' and method 'onClick'");
    target.classchatSendcarddetailsImg2 = Utils.castView(view, R.id.classchat_sendcarddetails_img2, "field 'classchatSendcarddetailsImg2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_img3, "field 'classchatSendcarddetailsImg3' and method 'onClick'");
    target.classchatSendcarddetailsImg3 = Utils.castView(view, R.id.classchat_sendcarddetails_img3, "field 'classchatSendcarddetailsImg3'", ImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.classchatSendcarddetailsImgLayout = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_imgLayout, "field 'classchatSendcarddetailsImgLayout'", LinearLayout.class);
    target.classchatSendcarddetailsDelete1 = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_delete1, "field 'classchatSendcarddetailsDelete1'", ImageView.class);
    target.classchatSendcarddetailsDelete2 = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_delete2, "field 'classchatSendcarddetailsDelete2'", ImageView.class);
    target.classchatSendcarddetailsDelete3 = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_delete3, "field 'classchatSendcarddetailsDelete3'", ImageView.class);
    target.classchatSendcarddetailsEmojiLayout = Utils.findRequiredViewAsType(source, R.id.classchat_sendcarddetails_emojiLayout, "field 'classchatSendcarddetailsEmojiLayout'", LinearLayout.class);
    // The description names only the method because no field is bound, so the view is kept only in
    // viewPost.
    view = Utils.findRequiredView(source, R.id.classchat_sendcarddetails_post, "method 'onClick'");
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first. The null check makes a second unbind fail loudly
    // instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, activity code must not touch these fields. Any access to them after
    // unbind finds null.
    target.classchatSendcarddetailsBack = null;
    target.toolbarContent = null;
    target.classchatSendcarddetailsTitle = null;
    target.classchatSendcarddetailsEditTextTitle = null;
    target.classchatSendcarddetailsEditTextContent = null;
    target.classchatSendcarddetailsLayout = null;
    target.classchatSendcarddetailsAppbar = null;
    target.classchatSendcarddetailsTagImg = null;
    target.classchatSendcarddetailsSpinner = null;
    target.classchatSendcarddetailsEmoji = null;
    target.classchatSendcarddetailsImg = null;
    target.classchatSendcarddetailsImg1 = null;
    target.classchatSendcarddetailsImg2 = null;
    target.classchatSendcarddetailsImg3 = null;
    target.classchatSendcarddetailsImgLayout = null;
    target.classchatSendcarddetailsDelete1 = null;
    target.classchatSendcarddetailsDelete2 = null;
    target.classchatSendcarddetailsDelete3 = null;
    target.classchatSendcarddetailsEmojiLayout = null;

    // Listeners are detached through the private references, because the post button is reachable
    // only that way. Each reference is then dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEditTextTitle.setOnClickListener(null);
    viewEditTextTitle = null;
    viewEditTextContent.setOnClickListener(null);
    viewEditTextContent = null;
    viewEmoji.setOnClickListener(null);
    viewEmoji = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewPost.setOnClickListener(null);
    viewPost = null;

    // Clearing target is what makes any later unbind throw IllegalStateException.
    this.target = null;
  }
}
