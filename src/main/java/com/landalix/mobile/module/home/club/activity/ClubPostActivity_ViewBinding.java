/*
 * Connects ClubPostActivity's bound fields to views found by id under a root view and routes
 * clicks on the back control to onViewClicked. unbind later clears those fields and detaches the
 * listener.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClubPostActivity_ViewBinding implements Unbinder {
  private ClubPostActivity target;

  private View view7f0903c6;

  /**
   * Uses the window's decor view as the root, so it needs setContentView to have run first.
   */
  public ClubPostActivity_ViewBinding(ClubPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubPostActivity_ViewBinding(final ClubPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tvNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'tvNoView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCommunityHomePageRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommunityHomePageRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.iv_top1 = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'iv_top1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.iv_no = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onViewClicked'");
    view7f0903c6 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClubPostActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.iv_top1 = null;
    target.tvTitle = null;
    target.relBg = null;
    target.iv_no = null;

    // Detaching the listener means the back view no longer holds a reference to the activity.
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
