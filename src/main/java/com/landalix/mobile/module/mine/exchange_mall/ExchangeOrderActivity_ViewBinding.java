/*
 * Connects an ExchangeOrderActivity to the views of its layout and later disconnects it. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it in the activity. The minus, count and add views also get click listeners that forward to
 * target.onViewClicked. Those three views are kept in this object so that unbind can detach their
 * listeners. unbind works once per instance, and a second call throws.
 */
package com.landalix.mobile.module.mine.exchange_mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.SquareImageView;
import com.landalix.mobile.widget.TitleBarView;

public class ExchangeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings are already cleared, which
   * is the state unbind checks for.
   */
  private ExchangeOrderActivity target;

  /**
   * Kept separately from target.minusButton because unbind nulls the activity's fields before it
   * removes listeners, so it needs its own reference to reach this view.
   */
  private View viewMinusButton;

  private View viewPrdCount;

  private View viewAddButton;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below fail.
   */
  public ExchangeOrderActivity_ViewBinding(ExchangeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeOrderActivity_ViewBinding(final ExchangeOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has a different
    // type, and the quoted description goes into that error so it names the field that failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.llOrderCancel = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.ll_order_cancel, "field 'llOrderCancel'", LinearLayout.class);
    target.ivDelivery = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_delivery, "field 'ivDelivery'", ImageView.class);
    target.tvDeliveryLabel = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_delivery_label, "field 'tvDeliveryLabel'", TextView.class);
    target.tvDeliveryLogistics = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_delivery_logistics, "field 'tvDeliveryLogistics'", TextView.class);
    target.etLogisticsInfo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.et_logistics_info, "field 'etLogisticsInfo'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvBuyerPhoneNum = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_buyer_phone_num, "field 'tvBuyerPhoneNum'", TextView.class);
    target.tvBuyer = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_buyer, "field 'tvBuyer'", TextView.class);
    target.tvBuyerAddress = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_buyer_address, "field 'tvBuyerAddress'", TextView.class);
    target.sivOrderImage = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.siv_order_image, "field 'sivOrderImage'", SquareImageView.class);
    // Looked up with findRequiredView and cast separately because this one view both fills a field
    // and gets a listener; the description names the field and the method so a failure points at
    // both.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.minusButton, "field 'minusButton' and method 'onViewClicked'");
    target.minusButton = Utils.castView(view, com.landalix.mobile.R.id.minusButton, "field 'minusButton'", ImageView.class);
    viewMinusButton = view;
    // DebouncingOnClickListener ignores a click that comes in before the previous debounced click
    // has been released, so quick repeat taps on minus, count or add do not all reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three listeners forward to the same handler, so onViewClicked has to tell the views
        // apart by the clicked view p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.prdCount, "field 'prdCount' and method 'onViewClicked'");
    target.prdCount = Utils.castView(view, com.landalix.mobile.R.id.prdCount, "field 'prdCount'", TextView.class);
    viewPrdCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.addButton, "field 'addButton' and method 'onViewClicked'");
    target.addButton = Utils.castView(view, com.landalix.mobile.R.id.addButton, "field 'addButton'", ImageView.class);
    viewAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_status, "field 'tvStatus'", RelativeLayout.class);
    target.imageTo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.image_to, "field 'imageTo'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.scrollViewContainer = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.scrollView_container, "field 'scrollViewContainer'", ScrollView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.imageCiyuanbi = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.image_ciyuanbi, "field 'imageCiyuanbi'", ImageView.class);
    target.relativeAddress = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.relative_address, "field 'relativeAddress'", RelativeLayout.class);
    target.relativeAd = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.relative_ad, "field 'relativeAd'", RelativeLayout.class);
    target.priceTotle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.price_totle, "field 'priceTotle'", TextView.class);
    target.immediatelyChangeBtn = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.immediately_change_btn, "field 'immediatelyChangeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target has been set to null.
    ExchangeOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call to unbind fails at the guard above.
    this.target = null;

    // Dropping every view reference means the activity no longer holds the old layout once
    // bindings are cleared, and any later use of these fields will see null.
    target.titleBar = null;
    target.llOrderCancel = null;
    target.ivDelivery = null;
    target.tvDeliveryLabel = null;
    target.tvDeliveryLogistics = null;
    target.etLogisticsInfo = null;
    target.tvNotice = null;
    target.llOrderStatus = null;
    target.ivLocation = null;
    target.tvBuyerPhoneNum = null;
    target.tvBuyer = null;
    target.tvBuyerAddress = null;
    target.sivOrderImage = null;
    target.minusButton = null;
    target.prdCount = null;
    target.addButton = null;
    target.tvStatus = null;
    target.imageTo = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvSpecification = null;
    target.scrollViewContainer = null;
    target.tvTotal = null;
    target.imageCiyuanbi = null;
    target.relativeAddress = null;
    target.relativeAd = null;
    target.priceTotle = null;
    target.immediatelyChangeBtn = null;

    // Listeners are removed through the saved views so these views stop calling back into the
    // activity; the activity's own fields were already nulled above.
    viewMinusButton.setOnClickListener(null);
    viewMinusButton = null;
    viewPrdCount.setOnClickListener(null);
    viewPrdCount = null;
    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
  }
}
