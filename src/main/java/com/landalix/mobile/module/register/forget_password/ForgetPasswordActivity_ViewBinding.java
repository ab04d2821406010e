/*
 * Looks up the forget-password form's views under the given root and stores them in the activity's
 * fields. It also routes clicks on the send-code and confirm texts to onViewClicked through
 * debouncing listeners. unbind nulls those fields and detaches both listeners, and it may run only
 * once.
 */
package com.landalix.mobile.module.register.forget_password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.NoEmojiEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The search root is the window's decor view, so the content view must already be set before
   * binding.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // description string names the field in that error.
    target.mForgetPasswordAccountView = Utils.findRequiredViewAsType(source, R.id.m_forget_password_account_view, "field 'mForgetPasswordAccountView'", EditText.class);
    target.mForgetPasswordVerifyView = Utils.findRequiredViewAsType(source, R.id.m_forget_password_verify_view, "field 'mForgetPasswordVerifyView'", EditText.class);
    target.mForgetPasswordPasswordView = Utils.findRequiredViewAsType(source, R.id.m_forget_password_password_view, "field 'mForgetPasswordPasswordView'", NoEmojiEditText.class);
    // A view that both fills a field and takes clicks is found once and then cast. The raw view is
    // also kept here so unbind can remove its listener after the activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.m_forget_password_send_verify_text, "field 'mForgetPasswordSendVerifyText' and method 'onViewClicked'");
    target.mForgetPasswordSendVerifyText = Utils.castView(view, R.id.m_forget_password_send_verify_text, "field 'mForgetPasswordSendVerifyText'", TextView.class);
    mForgetPasswordSendVerifyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_forget_password_confirm_text, "field 'mForgetPasswordConfirmText' and method 'onViewClicked'");
    target.mForgetPasswordConfirmText = Utils.castView(view, R.id.m_forget_password_confirm_text, "field 'mForgetPasswordConfirmText'", TextView.class);
    mForgetPasswordConfirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound as a field only, and no click handler is attached to it here.
    target.mBackImage = Utils.findRequiredViewAsType(source, R.id.m_forget_password_back_image, "field 'mBackImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is nulled, so a repeat
    // call fails at the null check.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetPasswordAccountView = null;
    target.mForgetPasswordVerifyView = null;
    target.mForgetPasswordPasswordView = null;
    target.mForgetPasswordSendVerifyText = null;
    target.mForgetPasswordConfirmText = null;
    target.mBackImage = null;

        mForgetPasswordSendVerifyTextView.setOnClickListener(null);
        mForgetPasswordSendVerifyTextView = null;
        mForgetPasswordConfirmTextView.setOnClickListener(null);
        mForgetPasswordConfirmTextView = null;
  }

  private View mForgetPasswordSendVerifyTextView;
  private View mForgetPasswordConfirmTextView;
}
