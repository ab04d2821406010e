/*
 * Connects AddShopCarActivity's fields to views in its layout and forwards clicks on both buttons
 * and the background image to the activity's onViewClicked. The constructor looks up each view by
 * id and stores it into the activity. It also keeps the three clickable views here so unbind can
 * detach their listeners. unbind may run only once; afterwards the activity's bound view fields
 * are null.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.view.MyGridView;
import com.landalix.mobile.module.home.shop.view.numberbar.MyNumberBar;

public class AddShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws instead of clearing twice.
   */
  private AddShopCarActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity also gets it as
   * butGoMall.
   */
  private View butGoMallView;

  private View butAddShopCarView;

  private View ivBgView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content is
   * found; the layout must already be set or the required lookups throw.
   */
  public AddShopCarActivity_ViewBinding(AddShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShopCarActivity_ViewBinding(final AddShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.numBarAddShopCartActivity = Utils.findRequiredViewAsType(source, R.id.numBar_add_shop_cart_activity, "field 'numBarAddShopCartActivity'", MyNumberBar.class);
    // The description names both the field and the click method, so a missing view produces an
    // error that says which binding needed it.
    view = Utils.findRequiredView(source, R.id.but_go_mall, "field 'butGoMall' and method 'onViewClicked'");
    target.butGoMall = Utils.castView(view, R.id.but_go_mall, "field 'butGoMall'", Button.class);
    butGoMallView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // doClick; all three clickable views share onViewClicked and pass the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_add_shop_car, "field 'butAddShopCar' and method 'onViewClicked'");
    target.butAddShopCar = Utils.castView(view, R.id.but_add_shop_car, "field 'butAddShopCar'", Button.class);
    butAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddSuccess = Utils.findRequiredViewAsType(source, R.id.iv_add_success, "field 'ivAddSuccess'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSkuStock = Utils.findRequiredViewAsType(source, R.id.tv_sku_stock, "field 'tvSkuStock'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSkuName'", TextView.class);
    target.mRecySize = Utils.findRequiredViewAsType(source, R.id.mRecy_size, "field 'mRecySize'", MyGridView.class);
    target.mRecyColor = Utils.findRequiredViewAsType(source, R.id.mRecy_color, "field 'mRecyColor'", MyGridView.class);
    target.tvCouponAfter = Utils.findRequiredViewAsType(source, R.id.tv_coupon_after, "field 'tvCouponAfter'", TextView.class);
    // iv_bg is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_bg, "method 'onViewClicked'");
    ivBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numBarAddShopCartActivity = null;
    target.butGoMall = null;
    target.butAddShopCar = null;
    target.ivAddSuccess = null;
    target.tvPrice = null;
    target.tvSkuStock = null;
    target.tvSkuName = null;
    target.mRecySize = null;
    target.mRecyColor = null;
    target.tvCouponAfter = null;

    // Listeners capture target, so they are removed to stop the views from holding the activity
    // after unbind.
    butGoMallView.setOnClickListener(null);
    butGoMallView = null;
    butAddShopCarView.setOnClickListener(null);
    butAddShopCarView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
  }
}
