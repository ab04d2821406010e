/*
 * Binds the order-commit screen's views and click handlers to a CommitOrderActivity, and later
 * undoes that binding. The constructor looks up each view by id under a root view and stores it in
 * a field of the target. For seven of the views it also installs a debouncing listener that
 * forwards the click to the target's onViewClicked(View). unbind reverses both steps and may run
 * only once per binding.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.landalix.mobile.module.home.shop.view.numberbar.MyNumberBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * The View fields below are kept here, and not only on the target, because unbind nulls the
 * target's fields before it detaches the listeners.
 */
public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  private View viewRelSelectAddress1;

  private View viewRelSelectAddress2;

  private View viewTvDiscount;

  /**
   * lin_back, rel_zfb, rel_wx and tv_commit_order have no field on the target, so this reference
   * and the three after it are the only handles unbind has on those views.
   */
  private View viewLinBack;

  private View viewRelZfb;

  private View viewRelWx;

  private View viewTvCommitOrder;

  /**
   * Searches from the window's decor view, so the layout must already be set; otherwise every
   * lookup below fails and throws.
   */
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field if the id is missing
    // or the view has another type. A layout edit that drops or retypes a view therefore fails
    // here instead of showing up later as a null.
    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemarks'", EditText.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    target.ivZfbCheck = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'ivZfbCheck'", ImageView.class);
    target.numBarAddShopCartActivity = Utils.findRequiredViewAsType(source, R.id.numBar_add_shop_cart_activity, "field 'numBarAddShopCartActivity'", MyNumberBar.class);
    // The view is found once as a plain View and then cast, so one object becomes both the
    // target's field and the click source remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rel_select_address_1, "field 'relSelectAddress1' and method 'onViewClicked'");
    target.relSelectAddress1 = Utils.castView(view, R.id.rel_select_address_1, "field 'relSelectAddress1'", RelativeLayout.class);
    viewRelSelectAddress1 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, and
    // that block is shared by every such listener. Two rows tapped together therefore deliver only
    // one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click sources call the same handler, so the view passed in is the only thing
        // that tells them apart.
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
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    viewTvDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tvXj'", TextView.class);
    // Only a click is bound here; the quoted text names no field because the target keeps no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_zfb, "method 'onViewClicked'");
    viewRelZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wx, "method 'onViewClicked'");
    viewRelWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'onViewClicked'");
    viewTvCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a second call hit the null
    // check and throw, instead of running twice.
    CommitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read null, so code that touches them after
    // unbind must check for null first.
    target.editRemarks = null;
    target.ivShopImg = null;
    target.ivShopLogo = null;
    target.ivWxCheck = null;
    target.ivZfbCheck = null;
    target.numBarAddShopCartActivity = null;
    target.relSelectAddress1 = null;
    target.relSelectAddress2 = null;
    target.tvAddress = null;
    target.tvAllMoney = null;
    target.tvColor = null;
    target.tvDiscount = null;
    target.tvFreight = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvNum1 = null;
    target.tvPhone = null;
    target.tvShopName = null;
    target.tvShopTitle = null;
    target.tvXj = null;

    // Removing each listener drops the view's reference to the target, which the anonymous
    // listener captured.
    viewRelSelectAddress1.setOnClickListener(null);
    viewRelSelectAddress1 = null;
    viewRelSelectAddress2.setOnClickListener(null);
    viewRelSelectAddress2 = null;
    viewTvDiscount.setOnClickListener(null);
    viewTvDiscount = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewRelZfb.setOnClickListener(null);
    viewRelZfb = null;
    viewRelWx.setOnClickListener(null);
    viewRelWx = null;
    viewTvCommitOrder.setOnClickListener(null);
    viewTvCommitOrder = null;
  }
}
