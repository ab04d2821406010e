/*
 * Connects AllClubActivity's seven annotated view fields to its layout and routes clicks on
 * lin_back to onClick. Each lookup throws if its id is missing or has the wrong type, so a bad
 * layout fails as soon as binding runs in onCreate. unbind nulls the fields and removes the back
 * listener, and a second call throws IllegalStateException.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllClubActivity_ViewBinding implements Unbinder {
  private AllClubActivity target;

  private View view2131297222;

  @UiThread
  public AllClubActivity_ViewBinding(AllClubActivity target) {
    // Binding against the decor view requires setContentView to have run already, which onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllClubActivity_ViewBinding(final AllClubActivity target, View source) {
    this.target = target;

    View view;
    target.iv_no = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
    target.tv_noView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'tv_noView'", LinearLayout.class);
    target.mClubRecy = Utils.findRequiredViewAsType(source, R.id.m_club_rcl_list, "field 'mClubRecy'", RecyclerView.class);
    target.mClubRefresh = Utils.findRequiredViewAsType(source, R.id.m_club_refresh, "field 'mClubRefresh'", SmartRefreshLayout.class);
    target.iv_topClub = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'iv_topClub'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    // lin_back has no field in the activity, so its view is kept only here, for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onClick'");
    view2131297222 = view;
    // Repeat taps in quick succession are ignored, so onClick calls finish once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllClubActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails here rather than touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_no = null;
    target.tv_noView = null;
    target.mClubRecy = null;
    target.mClubRefresh = null;
    target.iv_topClub = null;
    target.tvTitle = null;
    target.relBg = null;

    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
