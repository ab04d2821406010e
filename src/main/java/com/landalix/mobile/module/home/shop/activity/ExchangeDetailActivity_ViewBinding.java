/*
 * Binds the views of an ExchangeDetailActivity layout to that activity's fields and sends taps on
 * lin_exchange to onViewClicked; unbind undoes both. The one-argument constructor looks views up
 * in the window's decor view, so the content view must already be set. Every lookup is required: a
 * missing id or a view of the wrong type makes the constructor throw, and the message names the
 * field. unbind clears the target first, so a second call throws IllegalStateException. It then
 * nulls each bound field and removes the listener from the view kept in linExchangeView.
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

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
  private ExchangeDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View linExchangeView;

  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
    this.target = target;

    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
    target.rclList = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list, "field 'rclList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivTop1 = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'ivTop1'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the message names both.
    View view = Utils.findRequiredView(source, R.id.lin_exchange, "field 'linExchange' and method 'onViewClicked'");
    target.linExchange = Utils.castView(view, R.id.lin_exchange, "field 'linExchange'", LinearLayout.class);
    linExchangeView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNo = null;
    target.lNoView = null;
    target.rclList = null;
    target.refresh = null;
    target.ivTop1 = null;
    target.tvStock = null;
    target.linExchange = null;

    linExchangeView.setOnClickListener(null);
    linExchangeView = null;
  }
}
