/*
 * Binds ClubMemberActivity's title, list, refresh layout and background from its layout, and
 * routes taps on the back view to onViewClicked, which takes no arguments. The back view is kept
 * only here so unbind can detach its listener after nulling the four fields; calling unbind twice
 * throws.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ClubMemberActivity's fields and its back click (written by hand in the shape of the
 * generated bindings beside it).
 */
public class ClubMemberActivity_ViewBinding implements Unbinder {
  private ClubMemberActivity target;

  /**
   * The back view has no field in the activity, so this reference is the only way unbind reaches
   * it.
   */
  private View view_rel_back;

  public ClubMemberActivity_ViewBinding(ClubMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubMemberActivity_ViewBinding(final ClubMemberActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    view_rel_back = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    view_rel_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, so onViewClicked cannot tell which view was tapped;
        // this works only while back is the sole bound click.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClubMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.relBg = null;

    view_rel_back.setOnClickListener(null);
    view_rel_back = null;
  }
}
