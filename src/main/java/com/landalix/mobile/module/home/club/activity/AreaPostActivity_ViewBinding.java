/*
 * Connects AreaPostActivity's fields to its layout and routes taps on the back icon, the back row
 * and the publish icon to its onClick. One debouncing listener is made first and shared by all
 * three views, so onClick must tell them apart by the view it receives. The clickable views are
 * also kept here so unbind can remove that listener after it has nulled the activity's fields; a
 * second unbind throws.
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

/**
 * Binds AreaPostActivity's fields and its three clicks (written by hand in the shape of the
 * generated bindings beside it).
 */
public class AreaPostActivity_ViewBinding implements Unbinder {
  private AreaPostActivity target;

  /**
   * References to the three clicked views, kept only for unbind; they point to the same views as
   * ivBack, ivPublic and linBack in the activity.
   */
  private View view_iv_back;
  private View view_iv_public;
  private View view_lin_back;

  public AreaPostActivity_ViewBinding(AreaPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaPostActivity_ViewBinding(final AreaPostActivity target, View source) {
    this.target = target;

    // One instance serves all three views and passes the tapped view on, so onClick can switch on
    // its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View view;
    // Each clickable view is found once, cast into its field, stored for unbind and given the
    // listener, in that order for all three.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view_lin_back = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_public, "field 'ivPublic' and method 'onClick'");
    target.ivPublic = Utils.castView(view, R.id.iv_public, "field 'ivPublic'", ImageView.class);
    view_iv_public = view;
    view.setOnClickListener(click);
    // The remaining seven views are fields only; a missing or wrongly typed one makes the
    // constructor throw.
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_no = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
  }

  @Override
  public void unbind() {
    AreaPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.linBack = null;
    target.ivPublic = null;
    target.tvTopic = null;
    target.relBg = null;
    target.lNoView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.iv_no = null;

    // Listeners are removed through the stored views because the activity's own fields are already
    // null at this point.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_lin_back.setOnClickListener(null);
    view_lin_back = null;
    view_iv_public.setOnClickListener(null);
    view_iv_public = null;
  }
}
