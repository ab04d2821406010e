/*
 * Binds ReturnGoodsDetailActivity's views into its fields. Taps on the back image and on the
 * tv_call_shop_home text both go to onViewClicked(View), which must tell them apart by the view
 * passed in. These two clickable views are both stored in activity fields and kept in listener
 * fields here. Every other view is a lookup only, including the EditText and the but_ok button.
 * unbind() nulls every field and then detaches the two listeners, and a second call throws.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ReturnGoodsDetailActivity_ViewBinding implements Unbinder {
  private ReturnGoodsDetailActivity target;

  private View viewIvBack;

  private View viewTvCallShopHome;

  public ReturnGoodsDetailActivity_ViewBinding(ReturnGoodsDetailActivity target) {
    // The decor view is searched, so the content layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsDetailActivity_ViewBinding(final ReturnGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if its id is absent, so every id
    // below must exist in the layout on screen. None of them is optional.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The second clickable view shares onViewClicked with the back image, so the handler has to
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_call_shop_home, "field 'tvCallShopHome' and method 'onViewClicked'");
    target.tvCallShopHome = Utils.castView(view, R.id.tv_call_shop_home, "field 'tvCallShopHome'", TextView.class);
    viewTvCallShopHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is a plain lookup with a type check. Each one only reads the layout,
    // so their order carries no meaning.
    target.ivBi = Utils.findRequiredViewAsType(source, R.id.iv_bi, "field 'ivBi'", ImageView.class);
    target.tvBuyTui = Utils.findRequiredViewAsType(source, R.id.tv_buy_tui, "field 'tvBuyTui'", TextView.class);
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvTh = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tvTh'", TextView.class);
    target.tvModifyInfoTui = Utils.findRequiredViewAsType(source, R.id.tv_modify_info_tui, "field 'tvModifyInfoTui'", TextView.class);
    target.relKaiTui = Utils.findRequiredViewAsType(source, R.id.rel_kai_tui, "field 'relKaiTui'", RelativeLayout.class);
    target.tvBuyGuan = Utils.findRequiredViewAsType(source, R.id.tv_buy_guan, "field 'tvBuyGuan'", TextView.class);
    target.tvCancelReturnTui = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_tui, "field 'tvCancelReturnTui'", TextView.class);
    target.relTui = Utils.findRequiredViewAsType(source, R.id.rel_tui, "field 'relTui'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel1'", RelativeLayout.class);
    target.relKaiGuan = Utils.findRequiredViewAsType(source, R.id.rel_kai_guan, "field 'relKaiGuan'", RelativeLayout.class);
    target.tvCancelReturnKai = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return_kai, "field 'tvCancelReturnKai'", TextView.class);
    target.tvTimeTui = Utils.findRequiredViewAsType(source, R.id.tv_time_tui, "field 'tvTimeTui'", TextView.class);
    target.tvDdTui = Utils.findRequiredViewAsType(source, R.id.tv_dd_tui, "field 'tvDdTui'", TextView.class);
    target.tvWuliuGs = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_gs, "field 'tvWuliuGs'", TextView.class);
    // tv_xiala is checked as an ImageView although its field name starts with tv, so the layout
    // must declare an image at that id.
    target.tvXiala = Utils.findRequiredViewAsType(source, R.id.tv_xiala, "field 'tvXiala'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvProvinceCityArea = Utils.findRequiredViewAsType(source, R.id.tv_province_city_area, "field 'tvProvinceCityArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The tracking number box is bound without any listener here, so reading its text is left to
    // the activity.
    target.editWlCode = Utils.findRequiredViewAsType(source, R.id.edit_wl_code, "field 'editWlCode'", EditText.class);
    // but_ok is bound without a click listener, so any tap handling for it has to be set up by the
    // activity.
    target.butOk = Utils.findRequiredViewAsType(source, R.id.but_ok, "field 'butOk'", Button.class);
    target.linWuliuInfo = Utils.findRequiredViewAsType(source, R.id.lin_wuliu_info, "field 'linWuliuInfo'", LinearLayout.class);
    target.linShopAddress = Utils.findRequiredViewAsType(source, R.id.lin_shop_address, "field 'linShopAddress'", LinearLayout.class);
    target.linTuiKuanZhong = Utils.findRequiredViewAsType(source, R.id.lin_tui_kuan_zhong, "field 'linTuiKuanZhong'", LinearLayout.class);
    target.relTuiKuanZhong = Utils.findRequiredViewAsType(source, R.id.rel_tui_kuan_zhong, "field 'relTuiKuanZhong'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsDetailActivity target = this.target;
    // The null check makes a second unbind fail at once instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the views, so any later use of
    // them after unbind meets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCallShopHome = null;
    target.ivBi = null;
    target.tvBuyTui = null;
    target.tvTuiMoney = null;
    target.tvTh = null;
    target.tvModifyInfoTui = null;
    target.relKaiTui = null;
    target.tvBuyGuan = null;
    target.tvCancelReturnTui = null;
    target.relTui = null;
    target.ivImg = null;
    target.tvShopTitle = null;
    target.tvColor = null;
    target.tvMoney = null;
    target.tvReason = null;
    target.tvTime = null;
    target.tvCount = null;
    target.rel1 = null;
    target.relKaiGuan = null;
    target.tvCancelReturnKai = null;
    target.tvTimeTui = null;
    target.tvDdTui = null;
    target.tvWuliuGs = null;
    target.tvXiala = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvProvinceCityArea = null;
    target.tvAddress = null;
    target.editWlCode = null;
    target.butOk = null;
    target.linWuliuInfo = null;
    target.linShopAddress = null;
    target.linTuiKuanZhong = null;
    target.relTuiKuanZhong = null;

    // Only these two views got listeners. Detaching them stops taps after unbind from reaching the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCallShopHome.setOnClickListener(null);
    viewTvCallShopHome = null;
  }
}
