/*
 * Connects a ViewLogisticsActivity to its layout. The constructor looks up five views by id in a
 * root view, casts them into the activity's fields, and attaches a click listener to the back view
 * that calls the activity's no-argument onViewClicked(). unbind() may be called only once; it
 * nulls those fields and removes the back listener.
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

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
  private ViewLogisticsActivity target;

  /**
   * The back view is not an activity field, so this reference is the only way unbind() can reach
   * it to remove its listener.
   */
  private View linBackView;

  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewLogisticsActivity_ViewBinding(final ViewLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'iv_top'", TextView.class);
    // Only a method is bound here, so the view is looked up without a cast; the listener ignores
    // the clicked view and calls onViewClicked() with no argument.
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onViewClicked'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViewLogisticsActivity target = this.target;
    // target is cleared first, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNo = null;
    target.lNoView = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.iv_top = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
