/*
 * Fills CheckVersionActivity's back row, title, web view and background from the layout and nulls
 * them again in unbind; no click is bound here.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.MyWebView;

/**
 * Assigns the activity's annotated fields from the layout, and clears them in unbind.
 */
public class CheckVersionActivity_ViewBinding implements Unbinder {
  private CheckVersionActivity target;

  @UiThread
  public CheckVersionActivity_ViewBinding(CheckVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckVersionActivity_ViewBinding(CheckVersionActivity target, View source) {
    this.target = target;

    // The back row's id comes from the imported R and the other three from com.landalix.mobile.R
    // named in full, so each id must exist in its own resource set and in the inflated layout.
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The web view is looked up as MyWebView, so the layout must use that class or binding throws.
    target.myWebView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.myWebView, "field 'myWebView'", MyWebView.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.myWebView = null;
    target.relBg = null;
  }
}
