/*
 * Binds the views of an order detail screen into fields of an OrderDetailDPJActivity and sends
 * clicks on three of them to its onViewClicked handler. The constructor looks up each view by id
 * under a root view. A missing view or a wrong type throws, and the thrown message names the field
 * or method that needed it. The clickable views are also kept here so that unbind can remove their
 * listeners. unbind clears every field and listener this class set, and it works only once.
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

public class OrderDetailDPJActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what makes a second unbind call throw.
   */
  private OrderDetailDPJActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View callShopHomeView;

  private View goEvaluateView;

  /**
   * The back view has no field on the activity, so this reference is the only handle unbind has to
   * it.
   */
  private View backView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or every lookup fails.
   */
  public OrderDetailDPJActivity_ViewBinding(OrderDetailDPJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailDPJActivity_ViewBinding(final OrderDetailDPJActivity target,
      View source) {
    this.target = target;

    // The ids for tv_name and recycler come from the other imported R class, but they must still
    // exist in the inflated layout.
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
    target.tvOrderCode = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_fh_time, "field 'tvFhTime'", TextView.class);
    target.tvCjTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_cj_time, "field 'tvCjTime'", TextView.class);
    target.ivZfbIcon = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_zfb_icon, "field 'ivZfbIcon'", ImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    // Finds the view first and casts it in a separate step, because the same view both fills a
    // field and gets the listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_call_shop_home, "field 'tvCallShopHome' and method 'onViewClicked'");
    target.tvCallShopHome = Utils.castView(view, com.landalix.mobile.R.id.tv_call_shop_home, "field 'tvCallShopHome'", TextView.class);
    callShopHomeView = view;
    // The debouncing listener turns a rapid double tap into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_go_evaluate, "field 'tvGoEvaluate' and method 'onViewClicked'");
    target.tvGoEvaluate = Utils.castView(view, com.landalix.mobile.R.id.tv_go_evaluate, "field 'tvGoEvaluate'", TextView.class);
    goEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, with no field, so the cast step is skipped.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailDPJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above instead of touching
    // views a second time.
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
    target.tvOrderCode = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvFhTime = null;
    target.tvCjTime = null;
    target.ivZfbIcon = null;
    target.tvZfb = null;
    target.tvCallShopHome = null;
    target.tvGoEvaluate = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity as target.
    callShopHomeView.setOnClickListener(null);
    callShopHomeView = null;
    goEvaluateView.setOnClickListener(null);
    goEvaluateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
