/*
 * Wires the disclaimers screen to its layout: the one-argument constructor searches from the
 * window's decor view, the two-argument one finds the title bar by id and stores it in the
 * activity, and unbind later drops that reference so the screen no longer holds the view.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.widget.TitleBarView;

import com.asdfghjjkk.superiordiaryokdsakd.R;

/**
 * Binds the annotated fields of ActivityDisclaimersActivity
 * (written by hand in the shape of the generated bindings beside it).
 */
public class ActivityDisclaimersActivity_ViewBinding implements Unbinder {
  private ActivityDisclaimersActivity target;

  @UiThread
  public ActivityDisclaimersActivity_ViewBinding(ActivityDisclaimersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDisclaimersActivity_ViewBinding(ActivityDisclaimersActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDisclaimersActivity target = this.target;
    // Because target is set to null just after this check, a second unbind call throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
