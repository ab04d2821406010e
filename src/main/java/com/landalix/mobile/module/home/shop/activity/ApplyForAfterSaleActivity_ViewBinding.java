/*
 * Binds ApplyForAfterSaleActivity's layout. Three RelativeLayouts and a back container send taps
 * to onViewClicked, while five display views are only stored. Each clickable view gets its own
 * debounced listener instance and is kept in a field, so unbind can detach it; unbind then refuses
 * a second call.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ApplyForAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyForAfterSaleActivity target;

  /**
   * viewLinBack is the only clickable view with no matching activity field; it is kept here just
   * so its listener can be removed.
   */
  private View viewLinBack;

  private View viewRelHuanHuo;

  private View viewRelTuiHuoAndMoney;

  private View viewRelTuiMoney;

  public ApplyForAfterSaleActivity_ViewBinding(ApplyForAfterSaleActivity target) {
    // The lookup root is the decor view, which is valid only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForAfterSaleActivity_ViewBinding(final ApplyForAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // The field and the click come from one lookup: findRequiredView throws if the id is missing,
    // and castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel_huan_huo, "field 'relHuanHuo' and method 'onViewClicked'");
    target.relHuanHuo = Utils.castView(view, R.id.rel_huan_huo, "field 'relHuanHuo'", RelativeLayout.class);
    viewRelHuanHuo = view;
    // Debounced: a tap that comes before the previous debounced tap has been reset on the main
    // thread does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tui_huo_and_money, "field 'relTuiHuoAndMoney' and method 'onViewClicked'");
    target.relTuiHuoAndMoney = Utils.castView(view, R.id.rel_tui_huo_and_money, "field 'relTuiHuoAndMoney'", RelativeLayout.class);
    viewRelTuiHuoAndMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tui_money, "field 'relTuiMoney' and method 'onViewClicked'");
    target.relTuiMoney = Utils.castView(view, R.id.rel_tui_money, "field 'relTuiMoney'", RelativeLayout.class);
    viewRelTuiMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    // lin_back is bound for its click alone, yet it is still required, so a layout without it
    // fails here even though the activity stores no reference to it.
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
    ApplyForAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The cleared target makes a second unbind throw rather than touch released views.
    this.target = null;

    target.relHuanHuo = null;
    target.relTuiHuoAndMoney = null;
    target.relTuiMoney = null;
    target.ivImg = null;
    target.tvShopTitle = null;
    target.tvColor = null;
    target.tvTitle = null;
    target.relBg = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewRelHuanHuo.setOnClickListener(null);
    viewRelHuanHuo = null;
    viewRelTuiHuoAndMoney.setOnClickListener(null);
    viewRelTuiHuoAndMoney = null;
    viewRelTuiMoney.setOnClickListener(null);
    viewRelTuiMoney = null;
  }
}
