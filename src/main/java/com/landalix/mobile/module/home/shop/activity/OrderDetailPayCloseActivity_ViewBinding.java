/*
 * Connects OrderDetailPayCloseActivity's annotated fields and click handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up every field's view by id and
 * casts it to the declared type; a missing view fails at bind time with a message naming the
 * field. The back and delete views get debounced listeners that forward to the activity's
 * onViewClicked. unbind clears the fields and listeners and may run only once per binding.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

/**
 * Keeps the target and the two clickable views so unbind can detach their listeners later.
 */
public class OrderDetailPayCloseActivity_ViewBinding implements Unbinder {
  private OrderDetailPayCloseActivity target;

  private View ivBackView;

  private View tvDeleteOrderView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public OrderDetailPayCloseActivity_ViewBinding(OrderDetailPayCloseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailPayCloseActivity_ViewBinding(final OrderDetailPayCloseActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException naming the field if the id is absent or the view
    // has the wrong type. tvName and recycler resolve against the imported R, while the rest use
    // com.landalix.mobile.R.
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
    target.rel3 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_3, "field 'rel3'", RelativeLayout.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvYqx = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_jygb, "field 'tvYqx'", TextView.class);
    // Looked up untyped because the view is only needed to attach a listener.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // After one click, further clicks are ignored until the main thread re-enables them, so a
    // quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_delete_order, "method 'onViewClicked'");
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailPayCloseActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rel3 = null;
    target.tvOrderInfo = null;
    target.tvOrderCode = null;
    target.tvCreateTime = null;
    target.tvCloseTime = null;
    target.lin = null;
    target.tvYqx = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
  }
}
