/*
 * Connects AdvertisementActivity's four annotated fields to the views of its layout and routes
 * clicks on lin_back to onViewClicked. The one-argument constructor binds against the window's
 * decor view, so it must run after setContentView. unbind clears the fields and the click
 * listener; it works only once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.MyWebView;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back view.
   */
  private View view2131297222;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field and method in the
    // message, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view2131297222 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.myWebView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.myWebView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    // target is nulled just below, so a second unbind call fails at this check instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.relBg = null;
    target.myWebView = null;

    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
