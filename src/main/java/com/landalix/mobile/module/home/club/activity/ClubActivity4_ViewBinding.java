/*
 * Binds ClubActivity4's annotated fields to views found by id under a root view, and routes taps
 * on the back row to onViewClicked. unbind releases these links. The one-argument constructor uses
 * the activity window's decor view as that root, so it must run after setContentView. unbind can
 * run only once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClubActivity4_ViewBinding implements Unbinder {
  private ClubActivity4 target;

  private View linBackView;

  @UiThread
  public ClubActivity4_ViewBinding(ClubActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity4_ViewBinding(final ClubActivity4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout has no view with that id,
    // so a missing or renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    // Kept so unbind can detach the listener later.
    linBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has handled the
    // previous one, so a quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvNoView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_noView, "field 'tvNoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubActivity4 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.relBg = null;
    target.tvNoView = null;

    // Removing the listener stops the back view from keeping the activity reachable after
    // unbinding.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
