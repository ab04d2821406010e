/*
 * Connects MemberManagementActivity's annotated fields to views found under a given root view. It
 * also wires the back row's click to onViewClicked through a listener that ignores repeated rapid
 * clicks. The one-argument constructor uses the activity window's decor view as that root. unbind
 * clears every bound field and the click listener, and may be called only once.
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

public class MemberManagementActivity_ViewBinding implements Unbinder {
  private MemberManagementActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back row.
   */
  private View linBackView;

  public MemberManagementActivity_ViewBinding(MemberManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberManagementActivity_ViewBinding(final MemberManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming this field and method in the message, if the layout has no lin_back view.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.lin_back, "field 'ivBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup requires the id to be present and the view to be of the stated class, or it
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberManagementActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.relBg = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
