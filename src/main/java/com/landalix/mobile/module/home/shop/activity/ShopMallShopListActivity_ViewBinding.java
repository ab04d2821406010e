/*
 * Connects a ShopMallShopListActivity to its layout. The constructor looks up fourteen views by id
 * in a root view, casts each to the expected widget type and writes it into the activity's fields.
 * Six of those views also get a click listener that forwards to the activity's
 * onViewClicked(View), and this object keeps its own reference to each of the six so unbind() can
 * detach the listeners later. Binding must happen after the activity's content view is set, and
 * unbind() may run only once; it clears both the activity fields and the listener references.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMallShopListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which is how a second unbind call is
   * detected.
   */
  private ShopMallShopListActivity target;

  /**
   * Clickable views are kept here only so unbind() can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View linBackView;
  private View linPriceView;
  private View tvAllView;
  private View tvXlView;
  private View tvPriceView;
  private View tvSelectView;

  /**
   * Uses the window's decor view as the search root, so any view in the whole window can be found;
   * the content view must already be set or the lookups fail.
   */
  public ShopMallShopListActivity_ViewBinding(ShopMallShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallShopListActivity_ViewBinding(final ShopMallShopListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a change of widget type in the
    // layout surfaces here instead of at first use.
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivNo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.tvNoView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.l_noView, "field 'tvNoView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.lin_price, "field 'linPrice' and method 'onViewClicked'");
    target.linPrice = Utils.castView(view, com.landalix.mobile.R.id.lin_price, "field 'linPrice'", RelativeLayout.class);
    linPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six clickable views share the one onViewClicked(View) handler; the activity tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, com.landalix.mobile.R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_xl, "field 'tvXl' and method 'onViewClicked'");
    target.tvXl = Utils.castView(view, com.landalix.mobile.R.id.tv_xl, "field 'tvXl'", TextView.class);
    tvXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, com.landalix.mobile.R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, com.landalix.mobile.R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMallShopListActivity target = this.target;
    // Because target is cleared first, any later call hits this check instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.relBg = null;
    target.ivNo = null;
    target.tvNoView = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.iv_top = null;
    target.ivPrice = null;
    target.linPrice = null;
    target.tvAll = null;
    target.tvXl = null;
    target.tvPrice = null;
    target.tvSelect = null;

    // Each anonymous listener holds the activity, so it is detached to keep the views from keeping
    // the activity reachable.
    linBackView.setOnClickListener(null);
    linBackView = null;
    linPriceView.setOnClickListener(null);
    linPriceView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvXlView.setOnClickListener(null);
    tvXlView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
