/*
 * Wires ShoppingActivity to its layout. The constructor looks up the title text and the background
 * layout into the activity's fields, and gives nine clickable views one debounced listener each,
 * all ending in target.onViewClicked. The looked-up click views are kept in fields so that unbind
 * can take the listeners off again and drop every reference. The constructor must run after the
 * activity's content view is set. unbind may run only once, because a second call throws.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here marks that the bindings are
   * already gone.
   */
  private ShoppingActivity target;

  /**
   * Each view* field exists only so unbind can reach the clicked view again, since the activity
   * holds no field for it.
   */
  private View viewLinBack;

  private View viewTvLookAll;

  private View viewLinDaiPay;

  private View viewLinDaiFh;

  private View viewLinDaiSh;

  private View viewLinDaiPj;

  private View viewLinShouhou;

  private View viewLinCoupon;

  private View viewLinActivity;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Searches the whole window from the decor view, so every id below must be in the layout the
    // activity has already set. A missing one makes the Utils lookup throw, naming the field or
    // method from its text argument.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    viewLinBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views call the same method, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_all, "method 'onViewClicked'");
    viewTvLookAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dai_pay, "method 'onViewClicked'");
    viewLinDaiPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dai_fh, "method 'onViewClicked'");
    viewLinDaiFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dai_sh, "method 'onViewClicked'");
    viewLinDaiSh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dai_pj, "method 'onViewClicked'");
    viewLinDaiPj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shouhou, "method 'onViewClicked'");
    viewLinShouhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coupon, "method 'onViewClicked'");
    viewLinCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_activity, "method 'onViewClicked'");
    viewLinActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relBg = null;

    // Removing the listener matters as much as nulling the field: each anonymous listener holds
    // the activity, and the view could outlive the binding.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvLookAll.setOnClickListener(null);
    viewTvLookAll = null;
    viewLinDaiPay.setOnClickListener(null);
    viewLinDaiPay = null;
    viewLinDaiFh.setOnClickListener(null);
    viewLinDaiFh = null;
    viewLinDaiSh.setOnClickListener(null);
    viewLinDaiSh = null;
    viewLinDaiPj.setOnClickListener(null);
    viewLinDaiPj = null;
    viewLinShouhou.setOnClickListener(null);
    viewLinShouhou = null;
    viewLinCoupon.setOnClickListener(null);
    viewLinCoupon = null;
    viewLinActivity.setOnClickListener(null);
    viewLinActivity = null;
  }
}
