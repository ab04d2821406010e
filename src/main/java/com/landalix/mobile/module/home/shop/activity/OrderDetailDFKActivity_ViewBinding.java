/*
 * Connects OrderDetailDFKActivity's view fields to views found under a given root view and routes
 * clicks on four of those views to the activity's onViewClicked. The constructor looks up each
 * view by id and stores it in the activity's field. It keeps the clickable views in its own fields
 * and gives each one a debouncing listener. unbind reverses this: it nulls every field it set on
 * the target and removes the four listeners, and it can succeed only once per instance.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class OrderDetailDFKActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OrderDetailDFKActivity target;

  /**
   * The back-arrow view (iv_back), kept only so unbind can remove its click listener.
   */
  private View view7f0902eb;

  /**
   * The tv_go_pay view, kept so unbind can detach its listener.
   */
  private View view7f090c28;

  /**
   * The tv_call_shop_home view, kept so unbind can detach its listener.
   */
  private View view7f090ba0;

  /**
   * The tv_cancel_order view, kept so unbind can detach its listener.
   */
  private View view7f090ba4;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required-view lookups throw.
   */
  public OrderDetailDFKActivity_ViewBinding(OrderDetailDFKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailDFKActivity_ViewBinding(final OrderDetailDFKActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the quoted field, if the id is absent under
    // source or the view is not of the given class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvShopTotalPrice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_shop_total_price, "field 'tvShopTotalPrice'", TextView.class);
    target.tvShopFreight = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_shop_freight, "field 'tvShopFreight'", TextView.class);
    target.tvShopYhq = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_shop_yhq, "field 'tvShopYhq'", TextView.class);
    target.tvShopNowMoney = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_shop_now_money, "field 'tvShopNowMoney'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, saved
    // here for unbind, and only then given its listener.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_call_shop_home, "field 'tvCallShopHome' and method 'onViewClicked'");
    target.tvCallShopHome = Utils.castView(view, com.landalix.mobile.R.id.tv_call_shop_home, "field 'tvCallShopHome'", TextView.class);
    view7f090ba0 = view;
    // The debouncing listener suppresses a second click in quick succession. All four listeners
    // call the same onViewClicked, which tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, com.landalix.mobile.R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    view7f090ba4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, com.landalix.mobile.R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    view7f090c28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_time, "field 'tvTime'", TextView.class);
    // The back view has no field in the target; only its click is bound, so this saved reference
    // exists solely for unbind.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.iv_back, "method 'onViewClicked'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind throw
    // IllegalStateException instead of touching already-cleared fields.
    OrderDetailDFKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these means the activity no longer holds the views after unbinding.
    target.tvName = null;
    target.tvPhone = null;
    target.tvDizhi = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.recycler = null;
    target.tvShopTotalPrice = null;
    target.tvShopFreight = null;
    target.tvShopYhq = null;
    target.tvShopNowMoney = null;
    target.tvOrderInfo = null;
    target.tvOrderCode = null;
    target.tvCreateTime = null;
    target.tvCallShopHome = null;
    target.tvCancelOrder = null;
    target.tvGoPay = null;
    target.tvTime = null;

    // Each listener refers to the target, so it is removed. The saved views are non-null here
    // because the constructor assigned all four before returning.
    view7f090ba0.setOnClickListener(null);
    view7f090ba0 = null;
    view7f090ba4.setOnClickListener(null);
    view7f090ba4 = null;
    view7f090c28.setOnClickListener(null);
    view7f090c28 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
  }
}
