package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds views of ProductDetailsActivity and routes six clickable views to its
 * onViewClicked(View). unbind() undoes this and may run only once.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  private View viewButGoMall;

  private View viewButAddShopCar;

  private View viewLinShopMallHome;

  private View viewLinCallService;

  private View viewLinZhongcao;

  private View viewIvShopCarBut;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must match these field types.
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.ivTop1 = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'ivTop1'", TextView.class);
    target.ivZhongcao = Utils.findRequiredViewAsType(source, R.id.iv_zhongcao, "field 'ivZhongcao'", ImageView.class);
    target.tvYiZhongcao = Utils.findRequiredViewAsType(source, R.id.tv_yi_zhongcao, "field 'tvYiZhongcao'", TextView.class);
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_num, "field 'tvShopCarNum'", TextView.class);
    // but_go_mall is both stored in a field and wired to onViewClicked. The other five views are
    // only wired, so the activity gets them through the View argument.
    view = Utils.findRequiredView(source, R.id.but_go_mall, "field 'butGoMall' and method 'onViewClicked'");
    target.butGoMall = Utils.castView(view, R.id.but_go_mall, "field 'butGoMall'", Button.class);
    viewButGoMall = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so one burst
    // of taps triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_add_shop_car, "method 'onViewClicked'");
    viewButAddShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_mall_home, "method 'onViewClicked'");
    viewLinShopMallHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_call_service, "method 'onViewClicked'");
    viewLinCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhongcao, "method 'onViewClicked'");
    viewLinZhongcao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car_but, "method 'onViewClicked'");
    viewIvShopCarBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNo = null;
    target.lNoView = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.ivTop1 = null;
    target.ivZhongcao = null;
    target.tvYiZhongcao = null;
    target.tvShopCarNum = null;
    target.butGoMall = null;

    // Click listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    viewButGoMall.setOnClickListener(null);
    viewButGoMall = null;
    viewButAddShopCar.setOnClickListener(null);
    viewButAddShopCar = null;
    viewLinShopMallHome.setOnClickListener(null);
    viewLinShopMallHome = null;
    viewLinCallService.setOnClickListener(null);
    viewLinCallService = null;
    viewLinZhongcao.setOnClickListener(null);
    viewLinZhongcao = null;
    viewIvShopCarBut.setOnClickListener(null);
    viewIvShopCarBut = null;
  }
}
