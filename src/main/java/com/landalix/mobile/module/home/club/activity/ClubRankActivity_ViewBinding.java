/*
 * Connects ClubRankActivity's views to its fields and its clicks to onViewClicked. The constructor
 * finds lin_back, mRecyclerView, mRefreshLayout and tv_rule in the source view, failing if any is
 * missing or of the wrong type. It then attaches debounced click listeners to lin_back and
 * tv_rule. unbind undoes this once, and a second call throws.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClubRankActivity_ViewBinding implements Unbinder {
  private ClubRankActivity target;

  private View linBackClickView;

  private View ruleClickView;

  public ClubRankActivity_ViewBinding(ClubRankActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClubRankActivity_ViewBinding(final ClubRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tv_rule has no field, so only its view is kept here, letting unbind detach its listener.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_rule, "method 'onViewClicked'");
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClubRankActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    linBackClickView.setOnClickListener(null);
    linBackClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
  }
}
