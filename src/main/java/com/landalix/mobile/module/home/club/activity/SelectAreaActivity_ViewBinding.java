/*
 * Binds SelectAreaActivity's back area, four image options, background, title and list, and routes
 * taps on the back area and the four images to onClick(View) through one shared debouncing
 * listener. Each clickable view is fetched untyped, cast into its field and kept in a holder so
 * unbind can detach it later. Unbind then nulls all eight fields and five listeners, and may run
 * only once.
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

/**
 * Binds SelectAreaActivity's fields and its five clicks (written by hand in the shape of the
 * generated bindings beside it).
 */
public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  /**
   * Holders for the five clickable views, kept apart from the activity's fields because unbind
   * nulls those first.
   */
  private View view_lin_back;
  private View view_iv_hfsy;
  private View view_iv_hfwd;
  private View view_iv_hfmz;
  private View view_iv_hfzc;

  /**
   * Lookups start from the window's decor view, so the activity's content must already be set.
   */
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    this.target = target;

    // One listener serves all five views; onClick(View) receives the tapped view, so it must
    // branch on the view's id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View view;
    // Here the back area is also a field, cast as LinearLayout; a view of another type throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view_lin_back = view;
    view.setOnClickListener(click);
    // The four image views ivHfsy, ivHfwd, ivHfmz and ivHfzc follow the same steps: fetch, cast
    // into the field, keep, attach the shared listener.
    view = Utils.findRequiredView(source, R.id.iv_hfsy, "field 'ivHfsy' and method 'onClick'");
    target.ivHfsy = Utils.castView(view, R.id.iv_hfsy, "field 'ivHfsy'", ImageView.class);
    view_iv_hfsy = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_hfwd, "field 'ivHfwd' and method 'onClick'");
    target.ivHfwd = Utils.castView(view, R.id.iv_hfwd, "field 'ivHfwd'", ImageView.class);
    view_iv_hfwd = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_hfmz, "field 'ivHfmz' and method 'onClick'");
    target.ivHfmz = Utils.castView(view, R.id.iv_hfmz, "field 'ivHfmz'", ImageView.class);
    view_iv_hfmz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_hfzc, "field 'ivHfzc' and method 'onClick'");
    target.ivHfzc = Utils.castView(view, R.id.iv_hfzc, "field 'ivHfzc'", ImageView.class);
    view_iv_hfzc = view;
    view.setOnClickListener(click);
    // The remaining lookups are fields only and get no click handler.
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call throws above.
    this.target = null;

    target.linBack = null;
    target.ivHfsy = null;
    target.ivHfwd = null;
    target.ivHfmz = null;
    target.ivHfzc = null;
    target.relBg = null;
    target.tvTitle = null;
    target.recycler = null;

    // Each of the five listeners is removed so none of the views keeps the activity reachable
    // through the shared listener.
    view_lin_back.setOnClickListener(null);
    view_lin_back = null;
    view_iv_hfsy.setOnClickListener(null);
    view_iv_hfsy = null;
    view_iv_hfwd.setOnClickListener(null);
    view_iv_hfwd = null;
    view_iv_hfmz.setOnClickListener(null);
    view_iv_hfmz = null;
    view_iv_hfzc.setOnClickListener(null);
    view_iv_hfzc = null;
  }
}
