/*
 * Binds the order-confirmation screen's views to a ConfirmOrderActivity. The constructor finds
 * each view by id under a root view and stores it in the target's fields. It gives six views
 * (commit, the two payment rows, the two address rows and back) a debounced listener that calls
 * onViewClicked(View). unbind nulls those fields, detaches the six listeners and throws on a
 * second call.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * These six references exist only so unbind can detach listeners; viewLinBack is the sole
 * reference to the back row, since the target has no field for it.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View viewLinBack;

  private View viewRelSelectAddress1;

  private View viewRelSelectAddress2;

  private View viewRelWx;

  private View viewRelZfb;

  private View viewTvCommitOrder;

  /**
   * Uses the decor view as the search root, so this constructor is valid only once the content
   * view has been set.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing or mistyped view throws. The constructor
    // then never returns, so the target is left partly filled with no binding object to unbind.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // The commit button is found as a View, cast to the field's TextView type, and also kept as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onViewClicked'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    viewTvCommitOrder = view;
    // The debounce block is shared by all such listeners, so a second tap on any bound view is
    // dropped until this click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners forwards the tapped view, which the single handler needs in
        // order to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_zfb, "field 'relZfb' and method 'onViewClicked'");
    target.relZfb = Utils.castView(view, R.id.rel_zfb, "field 'relZfb'", RelativeLayout.class);
    viewRelZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wx, "field 'relWx' and method 'onViewClicked'");
    target.relWx = Utils.castView(view, R.id.rel_wx, "field 'relWx'", RelativeLayout.class);
    viewRelWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivZfbCheck = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'ivZfbCheck'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    // rel_bg is bound as a field only; it gets no listener and so has no reference kept for
    // unbind.
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_select_address_1, "field 'relSelectAddress1' and method 'onViewClicked'");
    target.relSelectAddress1 = Utils.castView(view, R.id.rel_select_address_1, "field 'relSelectAddress1'", RelativeLayout.class);
    viewRelSelectAddress1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_address_2, "field 'relSelectAddress2' and method 'onViewClicked'");
    target.relSelectAddress2 = Utils.castView(view, R.id.rel_select_address_2, "field 'relSelectAddress2'", RelativeLayout.class);
    viewRelSelectAddress2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the rest makes any later unbind fail the null check above.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.mRecycler = null;
    target.tvAllNum = null;
    target.tvAllMoney = null;
    target.tvCommitOrder = null;
    target.relZfb = null;
    target.relWx = null;
    target.ivZfb = null;
    target.ivZfbCheck = null;
    target.ivWx = null;
    target.ivWxCheck = null;
    target.relBg = null;
    target.relSelectAddress1 = null;
    target.relSelectAddress2 = null;

    // Listeners are removed in a different order from the one they were added in; each removal is
    // independent, so the order has no effect.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewRelSelectAddress1.setOnClickListener(null);
    viewRelSelectAddress1 = null;
    viewRelSelectAddress2.setOnClickListener(null);
    viewRelSelectAddress2 = null;
    viewRelWx.setOnClickListener(null);
    viewRelWx = null;
    viewRelZfb.setOnClickListener(null);
    viewRelZfb = null;
    viewTvCommitOrder.setOnClickListener(null);
    viewTvCommitOrder = null;
  }
}
