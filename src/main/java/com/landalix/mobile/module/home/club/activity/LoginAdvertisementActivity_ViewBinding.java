/*
 * Binds LoginAdvertisementActivity's back icon and text field and makes back-icon taps call
 * onViewClicked() with no argument; unbind clears both fields and the listener, once only.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds the annotated fields and the back click of LoginAdvertisementActivity
 * (written by hand in the shape of the generated bindings beside it).
 */
public class LoginAdvertisementActivity_ViewBinding implements Unbinder {
  private LoginAdvertisementActivity target;

  /**
   * Holds the back icon apart from target.ivBack so unbind can still reach it to remove the
   * listener.
   */
  private View ivBackView;

  public LoginAdvertisementActivity_ViewBinding(LoginAdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAdvertisementActivity_ViewBinding(final LoginAdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: a tap arriving before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAdvertisementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind throws instead of running again.
    this.target = null;

    target.ivBack = null;
    target.tvText = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
