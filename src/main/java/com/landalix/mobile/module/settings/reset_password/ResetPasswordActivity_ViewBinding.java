/*
 * Binds the reset-password screen's views to fields of ResetPasswordActivity and routes clicks on
 * the close button and the confirm text to its onViewClicked. The constructor looks up each view
 * by id under the given source view and fails if any view is missing or of the wrong type. It also
 * keeps the two clickable views so that unbind can detach their listeners. unbind may run only
 * once; it clears the activity's fields and both listeners.
 */
package com.landalix.mobile.module.settings.reset_password;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.NoEmojiEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the activity's field holds the same
   * view typed as an ImageView.
   */
  private View mResetPasswordCloseBtnView;

  private View mResetPasswordConfirmTextView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mResetPasswordTopText = Utils.findRequiredViewAsType(source, R.id.m_reset_password_top_text, "field 'mResetPasswordTopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_reset_password_close_btn, "field 'mResetPasswordCloseBtn' and method 'onViewClicked'");
    target.mResetPasswordCloseBtn = Utils.castView(view, R.id.m_reset_password_close_btn, "field 'mResetPasswordCloseBtn'", ImageView.class);
    mResetPasswordCloseBtnView = view;
    // The debouncing listener guards against repeated clicks in quick succession. Both clickable
    // views call the same onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResetPasswordOldView = Utils.findRequiredViewAsType(source, R.id.m_reset_password_old_view, "field 'mResetPasswordOldView'", NoEmojiEditText.class);
    target.mResetPasswordNewView = Utils.findRequiredViewAsType(source, R.id.m_reset_password_new_view, "field 'mResetPasswordNewView'", NoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.m_reset_password_confirm_text, "field 'mResetPasswordConfirmText' and method 'onViewClicked'");
    target.mResetPasswordConfirmText = Utils.castView(view, R.id.m_reset_password_confirm_text, "field 'mResetPasswordConfirmText'", TextView.class);
    mResetPasswordConfirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResetPasswordFirstLp = Utils.findRequiredViewAsType(source, R.id.m_reset_password_first_lp, "field 'mResetPasswordFirstLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetPasswordTopText = null;
    target.mResetPasswordCloseBtn = null;
    target.mResetPasswordOldView = null;
    target.mResetPasswordNewView = null;
    target.mResetPasswordConfirmText = null;
    target.mResetPasswordFirstLp = null;

    mResetPasswordCloseBtnView.setOnClickListener(null);
    mResetPasswordCloseBtnView = null;
    mResetPasswordConfirmTextView.setOnClickListener(null);
    mResetPasswordConfirmTextView = null;
  }
}
