/*
 * Binds PendantSettingActivity's title, pendant head and name, list, background, head image and
 * empty-state text, and sends taps on the more icon and the back area to onViewClicked(View). The
 * more icon is both a field and a click target; the back area is only a click target. Unbind nulls
 * the eight fields and both listeners, and throws if called twice.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.RoundImageView;

/**
 * Binds the annotated fields and clicks of PendantSettingActivity
 * (written by hand in the shape of the generated bindings beside it).
 */
public class PendantSettingActivity_ViewBinding implements Unbinder {
  private PendantSettingActivity target;

  /**
   * Kept so unbind can detach listeners; linBackView has no matching field on the activity.
   */
  private View ivMoreView;
  private View linBackView;

  /**
   * Lookups start from the window's decor view, so the activity's content must already be set.
   */
  public PendantSettingActivity_ViewBinding(PendantSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PendantSettingActivity_ViewBinding(final PendantSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivPendantHead must be a RoundImageView, while ivFHead below only needs to be an ImageView; a
    // type mismatch throws IllegalStateException here.
    target.ivPendantHead = Utils.findRequiredViewAsType(source, R.id.iv_pendant_head, "field 'ivPendantHead'", RoundImageView.class);
    target.tvPendantName = Utils.findRequiredViewAsType(source, R.id.tv_pendant_name, "field 'tvPendantName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivFHead = Utils.findRequiredViewAsType(source, R.id.iv_f_head, "field 'ivFHead'", ImageView.class);
    target.tvNoView = Utils.findRequiredViewAsType(source, R.id.tv_noView, "field 'tvNoView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // Debounced: a second tap arriving before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both listeners pass the tapped view, so the one handler must branch on its id to tell the
    // more icon from back.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PendantSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so a second call throws above.
    this.target = null;

    target.tvTitle = null;
    target.ivPendantHead = null;
    target.tvPendantName = null;
    target.mRecyclerView = null;
    target.relBg = null;
    target.ivFHead = null;
    target.tvNoView = null;
    target.ivMore = null;

    // Removing the listeners drops their captured reference to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
