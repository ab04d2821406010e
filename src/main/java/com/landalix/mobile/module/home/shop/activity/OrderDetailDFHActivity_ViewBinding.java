/*
 * Connects the order detail screen's views to the activity's fields and routes three click targets
 * to onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view, so it needs the layout already set by setContentView. Each required lookup fails if its id
 * is missing from that layout. The three click views are kept in fields so that unbind can detach
 * their listeners.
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

public class OrderDetailDFHActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a second unbind throws.
   */
  private OrderDetailDFHActivity target;

  private View ivBackView;

  private View callShopHomeView;

  private View updateView;

  public OrderDetailDFHActivity_ViewBinding(OrderDetailDFHActivity target) {
    // The decor view holds the content set by setContentView, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailDFHActivity_ViewBinding(final OrderDetailDFHActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view against the declared type. The quoted text names the field in
    // the error raised when the id is absent or the type differs.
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
    target.ivZfbIcon = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_zfb_icon, "field 'ivZfbIcon'", ImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvTuikuan = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    // The view is found without a type check, since only setOnClickListener is needed; the text
    // names the handler method in the error message.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a click that arrives right after another debounced click, so a
    // quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact-shop view is wired the same way; onViewClicked tells the three apart by view id.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_call_shop_home, "method 'onViewClicked'");
    callShopHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address-change view is the last of the three click targets handled by the same method.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailDFHActivity target = this.target;
    // unbind can run only once: target is cleared before the fields, so a repeated call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // the activity would hit null.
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
    target.ivZfbIcon = null;
    target.tvZfb = null;
    target.tvTuikuan = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    callShopHomeView.setOnClickListener(null);
    callShopHomeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
