/*
 * Binds the order-detail screen of an OrderDetailDSHActivity: eighteen display views go into the
 * target's fields. Five other views get no field, only a debounced listener that forwards the
 * tapped view to onViewClicked(View). unbind nulls the eighteen fields, removes the five listeners
 * and throws if called twice.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class OrderDetailDSHActivity_ViewBinding implements Unbinder {
  private OrderDetailDSHActivity target;

  /**
   * Five references for the five click-only views; none of them has a field on the target, so
   * unbind can reach them only through these.
   */
  private View viewIvBack;

  private View viewTvQrsh;

  private View viewRelLook;

  private View viewTvLook;

  private View viewTvCallShopHome;

  /**
   * The decor view is the search root, so the content view must be set before this is called.
   */
  public OrderDetailDSHActivity_ViewBinding(OrderDetailDSHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailDSHActivity_ViewBinding(final OrderDetailDSHActivity target, View source) {
    this.target = target;

    View view;
    // All eighteen display lookups run before any listener is attached. If one of them throws, no
    // listener has been installed yet.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_price, "field 'tvShopTotalPrice'", TextView.class);
    target.tvShopFreight = Utils.findRequiredViewAsType(source, R.id.tv_shop_freight, "field 'tvShopFreight'", TextView.class);
    target.tvShopYhq = Utils.findRequiredViewAsType(source, R.id.tv_shop_yhq, "field 'tvShopYhq'", TextView.class);
    target.tvShopNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_now_money, "field 'tvShopNowMoney'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fh_time, "field 'tvFhTime'", TextView.class);
    target.ivZfbIcon = Utils.findRequiredViewAsType(source, R.id.iv_zfb_icon, "field 'ivZfbIcon'", ImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvFaTime = Utils.findRequiredViewAsType(source, R.id.tv_fa_time, "field 'tvFaTime'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back button and the four views after it are bound for clicks only; the quoted text names
    // a method and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener shares one block across all listeners, so a tap that lands while
    // another bound click is still being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because five sources share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrsh, "method 'onViewClicked'");
    viewTvQrsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rel_look and tv_look are separate click sources for the same handler, which can treat them
    // alike or differently only by inspecting the view it receives.
    view = Utils.findRequiredView(source, R.id.rel_look, "method 'onViewClicked'");
    viewRelLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_shop_home, "method 'onViewClicked'");
    viewTvCallShopHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailDSHActivity target = this.target;
    // The local copy is taken and the field cleared first, so a second call throws here instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields read null; any callback that still runs must not
    // use them.
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvShopTotalPrice = null;
    target.tvShopFreight = null;
    target.tvShopYhq = null;
    target.tvShopNowMoney = null;
    target.tvOrderCode = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvFhTime = null;
    target.ivZfbIcon = null;
    target.tvZfb = null;
    target.tvFaTime = null;
    target.tvDizhi = null;
    target.recycler = null;
    target.tvName = null;

    // Each listener captured the target, so removing it stops the views from keeping the activity
    // reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvQrsh.setOnClickListener(null);
    viewTvQrsh = null;
    viewRelLook.setOnClickListener(null);
    viewRelLook = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
    viewTvCallShopHome.setOnClickListener(null);
    viewTvCallShopHome = null;
  }
}
