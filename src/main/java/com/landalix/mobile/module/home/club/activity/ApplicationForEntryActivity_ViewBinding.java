/*
 * Binds ApplicationForEntryActivity's annotated fields to views in a given root, in ButterKnife's
 * pattern. The constructor finds each required view, casts it and assigns it into the activity,
 * and it wires the back view to onViewClicked. unbind must run once: it nulls each field and the
 * stored click listener, and a second call throws.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplicationForEntryActivity_ViewBinding implements Unbinder {
  private ApplicationForEntryActivity target;

  /**
   * The back view is kept so unbind can detach its listener.
   */
  private View ivBackView;

  public ApplicationForEntryActivity_ViewBinding(ApplicationForEntryActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationForEntryActivity_ViewBinding(final ApplicationForEntryActivity target,
      View source) {
    this.target = target;

    View view;
    // If lin_back is missing, the lookup fails with the quoted field and method description.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.lin_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // Debouncing collapses quick double taps into a single finish() call.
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
  public void unbind() {
    ApplicationForEntryActivity target = this.target;
    // target is nulled before the fields, so calling unbind again fails here instead of clearing
    // the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.relBg = null;
    target.tvNoView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
