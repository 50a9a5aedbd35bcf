/*
 * Binds the login screen's seven views into the activity's fields. Clicks on the login button and
 * on the teacher-login text both go to the same onViewClicked handler, which tells them apart by
 * id. unbind clears every field and both listeners, and each required lookup throws if its view is
 * missing or has the wrong type.
 */
package mooc.zhihuiyuyi.com.mooc.mine.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mooc.zhihuiyuyi.com.mooc.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener after the activity's buttonLoginButton field is
   * cleared.
   */
  private View loginButtonView;

  /**
   * Holds the textView_loginButton view, which onViewClicked sends to TeacherLoginActivity. It is
   * kept for the same listener cleanup.
   */
  private View teacherLoginButtonView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textViewLoginTitleIMG = Utils.findRequiredViewAsType(source, R.id.textView_login_titleIMG, "field 'textViewLoginTitleIMG'", TextView.class);
    target.textViewLoginTitle = Utils.findRequiredViewAsType(source, R.id.textView_login_title, "field 'textViewLoginTitle'", TextView.class);
    target.editTextLoginUserName = Utils.findRequiredViewAsType(source, R.id.editText_login_userName, "field 'editTextLoginUserName'", EditText.class);
    target.editTextLoginPassWord = Utils.findRequiredViewAsType(source, R.id.editText_login_passWord, "field 'editTextLoginPassWord'", EditText.class);
    // The same View serves the click wiring and, cast to Button, the activity's field.
    view = Utils.findRequiredView(source, R.id.button_LoginButton, "field 'buttonLoginButton' and method 'onViewClicked'");
    target.buttonLoginButton = Utils.castView(view, R.id.button_LoginButton, "field 'buttonLoginButton'", Button.class);
    loginButtonView = view;
    // Forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view variable is reused here, so the login button view must already be saved in
    // loginButtonView.
    view = Utils.findRequiredView(source, R.id.textView_loginButton, "field 'textViewLoginButton' and method 'onViewClicked'");
    target.textViewLoginButton = Utils.castView(view, R.id.textView_loginButton, "field 'textViewLoginButton'", TextView.class);
    teacherLoginButtonView = view;
    // Calls the same handler as the login button. The view's id selects the teacher-login branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutLogin = Utils.findRequiredViewAsType(source, R.id.textInputLayout_login, "field 'textInputLayoutLogin'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewLoginTitleIMG = null;
    target.textViewLoginTitle = null;
    target.editTextLoginUserName = null;
    target.editTextLoginPassWord = null;
    target.buttonLoginButton = null;
    target.textViewLoginButton = null;
    target.textInputLayoutLogin = null;

    // Removing both listeners drops their references to the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    teacherLoginButtonView.setOnClickListener(null);
    teacherLoginButtonView = null;

    this.target = null;
  }
}
