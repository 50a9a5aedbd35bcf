/*
 * Butter Knife view binding for the teacher login screen: the constructor looks up six views under
 * the source view, casts each to its declared type and stores it in the activity's fields. The
 * login button and the text-styled login button both send clicks to the activity's onViewClicked,
 * which receives the clicked view. unbind reverses this by clearing the fields, detaching both
 * click listeners and dropping the target, so each binding can be unbound only once.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class TeacherLoginActivity_ViewBinding<T extends TeacherLoginActivity> implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that to refuse a second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's field has been
   * cleared.
   */
  private View loginButtonView;

  private View loginTextButtonView;

  public TeacherLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTextViewTeacherLoginTitleIMG = Utils.findRequiredViewAsType(source, R.id.textView_Teacher_login_titleIMG, "field 'mTextViewTeacherLoginTitleIMG'", TextView.class);
    target.mTextViewTeacherLoginTitle = Utils.findRequiredViewAsType(source, R.id.textView_Teacher_login_title, "field 'mTextViewTeacherLoginTitle'", TextView.class);
    target.mEditTextTeacherLoginUserName = Utils.findRequiredViewAsType(source, R.id.editText_Teacher_login_userName, "field 'mEditTextTeacherLoginUserName'", EditText.class);
    target.mEditTextTeacherLoginPassWord = Utils.findRequiredViewAsType(source, R.id.editText_Teacher_login_passWord, "field 'mEditTextTeacherLoginPassWord'", EditText.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.button_Teacher_LoginButton, "field 'mButtonTeacherLoginButton' and method 'onViewClicked'");
    target.mButtonTeacherLoginButton = Utils.castView(view, R.id.button_Teacher_LoginButton, "field 'mButtonTeacherLoginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap does not log in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same handler as the button, so onViewClicked must tell the two apart by the view it is
    // given.
    view = Utils.findRequiredView(source, R.id.textView_Teacher_loginButton, "field 'mTextViewTeacherLoginButton' and method 'onViewClicked'");
    target.mTextViewTeacherLoginButton = Utils.castView(view, R.id.textView_Teacher_loginButton, "field 'mTextViewTeacherLoginButton'", TextView.class);
    loginTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewTeacherLoginTitleIMG = null;
    target.mTextViewTeacherLoginTitle = null;
    target.mEditTextTeacherLoginUserName = null;
    target.mEditTextTeacherLoginPassWord = null;
    target.mButtonTeacherLoginButton = null;
    target.mTextViewTeacherLoginButton = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    loginTextButtonView.setOnClickListener(null);
    loginTextButtonView = null;

    this.target = null;
  }
}
