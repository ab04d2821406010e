/*
 * Binds an OrderPJSuccessActivity's back icon, title, list, refresh container, top text,
 * empty-state image and empty-state container. The back icon also gets a debounced listener that
 * calls onViewClicked(). unbind nulls all seven fields, detaches the listener and throws on reuse.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPJSuccessActivity_ViewBinding implements Unbinder {
  private OrderPJSuccessActivity target;

  private View viewIvBack;

  public OrderPJSuccessActivity_ViewBinding(OrderPJSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPJSuccessActivity_ViewBinding(final OrderPJSuccessActivity target, View source) {
    this.target = target;

    View view;
    // iv_back becomes both the ivBack field and the only click source; the cast throws if it is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since the back icon is its only caller.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Field names differ from ids here (mRecy from rcl_list, mRefresh from refresh), and the error
    // text for a missing view quotes the field name.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // iv_top is looked up under iv_top1 and must be a TextView, or the lookup throws.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top'", TextView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderPJSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target reads null, so a repeated unbind throws instead of touching fields twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.iv_top = null;
    target.ivNo = null;
    target.lNoView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
