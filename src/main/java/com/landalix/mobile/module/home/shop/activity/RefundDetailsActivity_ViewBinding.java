/*
 * Connects RefundDetailsActivity to its layout through ButterKnife. The constructor finds each
 * bound view by id under a source view, casts it to the field's type and stores it in the
 * activity. It also attaches click forwarding for three ids, all routed to onViewClicked. unbind()
 * reverses this by nulling every field and detaching the listeners, and the target field doubles
 * as the flag that says whether binding is still active.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Implements ButterKnife's Unbinder, whose unbind() releases everything the constructor set up.
 */
public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private RefundDetailsActivity target;

  /**
   * The three clickable views are kept only so unbind() can remove their listeners. rel_select has
   * no activity field, so this class is the only holder of its view reference.
   */
  private View ivBackView;

  private View tvCallShopHomeView;

  private View relSelectView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. setContentView must already have run, or the required lookups fail.
   */
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException carrying its description string when the id
   * is missing from source. castView throws when the view's type differs from the field's. A
   * layout change that drops or retypes one of these ids therefore fails at bind time, not later.
   */
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field, remembered for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel1'", RelativeLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.relKai = Utils.findRequiredViewAsType(source, R.id.rel_kai, "field 'relKai'", RelativeLayout.class);
    target.tvBuyTui = Utils.findRequiredViewAsType(source, R.id.tv_buy_tui, "field 'tvBuyTui'", TextView.class);
    target.relKaiTui = Utils.findRequiredViewAsType(source, R.id.rel_kai_tui, "field 'relKaiTui'", RelativeLayout.class);
    target.tvBuyGuan = Utils.findRequiredViewAsType(source, R.id.tv_buy_guan, "field 'tvBuyGuan'", TextView.class);
    target.relKaiGuan = Utils.findRequiredViewAsType(source, R.id.rel_kai_guan, "field 'relKaiGuan'", RelativeLayout.class);
    target.tvDd = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tvDd'", TextView.class);
    target.relBi = Utils.findRequiredViewAsType(source, R.id.rel_bi, "field 'relBi'", RelativeLayout.class);
    target.tvDdTui = Utils.findRequiredViewAsType(source, R.id.tv_dd_tui, "field 'tvDdTui'", TextView.class);
    target.tvTimeTui = Utils.findRequiredViewAsType(source, R.id.tv_time_tui, "field 'tvTimeTui'", TextView.class);
    target.relTuiKuanZhong = Utils.findRequiredViewAsType(source, R.id.rel_tui_kuan_zhong, "field 'relTuiKuanZhong'", RelativeLayout.class);
    target.tvCancelReturnTui = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_tui, "field 'tvCancelReturnTui'", TextView.class);
    target.tvModifyInfoTui = Utils.findRequiredViewAsType(source, R.id.tv_modify_info_tui, "field 'tvModifyInfoTui'", TextView.class);
    target.linTuiKuanZhong = Utils.findRequiredViewAsType(source, R.id.lin_tui_kuan_zhong, "field 'linTuiKuanZhong'", LinearLayout.class);
    target.tvCancelReturn = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return, "field 'tvCancelReturn'", TextView.class);
    target.tvModifyInfo = Utils.findRequiredViewAsType(source, R.id.tv_modify_info, "field 'tvModifyInfo'", TextView.class);
    target.linBi = Utils.findRequiredViewAsType(source, R.id.lin_bi, "field 'linBi'", LinearLayout.class);
    target.tvCancelReturnKai = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_kai, "field 'tvCancelReturnKai'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_shop_home, "field 'tvCallShopHome' and method 'onViewClicked'");
    target.tvCallShopHome = Utils.castView(view, R.id.tv_call_shop_home, "field 'tvCallShopHome'", TextView.class);
    tvCallShopHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTui = Utils.findRequiredViewAsType(source, R.id.rel_tui, "field 'relTui'", RelativeLayout.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.ivBi = Utils.findRequiredViewAsType(source, R.id.iv_bi, "field 'ivBi'", ImageView.class);
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    // rel_select is looked up only for its listener, which is why its description names the method
    // alone and no field receives it.
    view = Utils.findRequiredView(source, R.id.rel_select, "method 'onViewClicked'");
    relSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // A second unbind() throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code that touches them later
    // gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.rel1 = null;
    target.tvBuy = null;
    target.relKai = null;
    target.tvBuyTui = null;
    target.relKaiTui = null;
    target.tvBuyGuan = null;
    target.relKaiGuan = null;
    target.tvDd = null;
    target.relBi = null;
    target.tvDdTui = null;
    target.tvTimeTui = null;
    target.relTuiKuanZhong = null;
    target.tvCancelReturnTui = null;
    target.tvModifyInfoTui = null;
    target.linTuiKuanZhong = null;
    target.tvCancelReturn = null;
    target.tvModifyInfo = null;
    target.linBi = null;
    target.tvCancelReturnKai = null;
    target.ivImg = null;
    target.tvShopTitle = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvCallShopHome = null;
    target.relTui = null;
    target.tvColor = null;
    target.ivBi = null;
    target.tvTuiMoney = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // handlers that point back at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCallShopHomeView.setOnClickListener(null);
    tvCallShopHomeView = null;
    relSelectView.setOnClickListener(null);
    relSelectView = null;
  }
}
