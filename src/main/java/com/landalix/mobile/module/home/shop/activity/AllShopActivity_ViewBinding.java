/*
 * Connects AllShopActivity's view fields to the views in its layout by id and links the title-bar
 * back button to onViewClicked. The constructor must run after the content view is set, because
 * each lookup is required and fails when an id is absent. unbind reverses the work: it clears
 * every field, detaches the click listener and refuses a second call.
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

public class AllShopActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private AllShopActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View linBackView;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched.
   */
  public AllShopActivity_ViewBinding(AllShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllShopActivity_ViewBinding(final AllShopActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method, and it appears in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps does not call
    // onViewClicked again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivNo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.l_noView, "field 'lNoView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top'", TextView.class);
  }

  @Override
  public void unbind() {
    AllShopActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.relBg = null;
    target.ivNo = null;
    target.lNoView = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.iv_top = null;

    // Detaching the listener stops the view from calling back into an activity this binder has
    // released.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
