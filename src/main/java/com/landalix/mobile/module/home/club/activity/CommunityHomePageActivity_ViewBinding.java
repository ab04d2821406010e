/*
 * Looks up CommunityHomePageActivity's list, refresh layout and iv_top1 in the source view and
 * assigns them to its fields, with no click handling; unbind nulls them again and throws if it is
 * called twice.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityHomePageActivity_ViewBinding implements Unbinder {
  private CommunityHomePageActivity target;

  public CommunityHomePageActivity_ViewBinding(CommunityHomePageActivity target) {
    // The one-argument form searches the window's decor view, so the activity needs its content
    // view set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityHomePageActivity_ViewBinding(CommunityHomePageActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCommunityHomePageRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mCommunityHomePageRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // iv_top1 must be a TextView in the layout, or the type check fails at bind time rather than
    // at first use.
    target.iv_top1 = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'iv_top1'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.iv_top1 = null;
  }
}
