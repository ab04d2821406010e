/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout.
 * The constructor fills each field from the source view and attaches a debouncing listener to four
 * buttons. All four go to the activity's single onViewClicked, which tells them apart by view id.
 * unbind reverses this by clearing the fields and removing the listeners, and it may be called
 * only once per binding.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class OrderDetailNullPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind detects a second call by finding this
   * null.
   */
  private OrderDetailNullPayActivity target;

  /**
   * The click views are kept so unbind can remove the listeners it attached.
   */
  private View ivBackView;

  private View tvCallShopHomeView;

  private View tvCancelOrderView;

  private View tvGoPayView;

  @UiThread
  public OrderDetailNullPayActivity_ViewBinding(OrderDetailNullPayActivity target) {
    // Binding an activity without a source uses the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailNullPayActivity_ViewBinding(final OrderDetailNullPayActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or if it is not a TextView; the quoted field name goes
    // into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvShopColor = Utils.findRequiredViewAsType(source, R.id.tv_shop_color, "field 'tvShopColor'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvShopTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_price, "field 'tvShopTotalPrice'", TextView.class);
    target.tvShopFreight = Utils.findRequiredViewAsType(source, R.id.tv_shop_freight, "field 'tvShopFreight'", TextView.class);
    target.tvShopYhq = Utils.findRequiredViewAsType(source, R.id.tv_shop_yhq, "field 'tvShopYhq'", TextView.class);
    target.tvShopNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_now_money, "field 'tvShopNowMoney'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables them
    // after one is handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_shop_home, "method 'onViewClicked'");
    tvCallShopHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClicked'");
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailNullPayActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing the
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding stops referring to the activity while the view
    // fields are still nulled through the local copy.
    this.target = null;

    // Nulling the view fields keeps the activity from holding the layout's views after unbind.
    target.tvName = null;
    target.tvPhone = null;
    target.tvDizhi = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.ivShopImg = null;
    target.tvShopTitle = null;
    target.tvShopColor = null;
    target.tvShopPrice = null;
    target.tvNum = null;
    target.tvShopTotalPrice = null;
    target.tvShopFreight = null;
    target.tvShopYhq = null;
    target.tvShopNowMoney = null;
    target.tvOrderCode = null;
    target.tvCreateTime = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCallShopHomeView.setOnClickListener(null);
    tvCallShopHomeView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
  }
}
