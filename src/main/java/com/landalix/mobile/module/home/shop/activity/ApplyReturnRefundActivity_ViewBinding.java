/*
 * Binds ApplyReturnRefundActivity's form by placing fourteen views into the activity's fields. The
 * reason text, the commit button and the back container also send taps to onViewClicked. These
 * three clickable views are kept here, each with its own debounced listener, so unbind can detach
 * them after clearing the fields; unbind works only once.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ApplyReturnRefundActivity_ViewBinding implements Unbinder {
  private ApplyReturnRefundActivity target;

  private View viewLinBack;

  private View viewTvCommit;

  private View viewTvTuiPayReason;

  public ApplyReturnRefundActivity_ViewBinding(ApplyReturnRefundActivity target) {
    // Uses the decor view as the source, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyReturnRefundActivity_ViewBinding(final ApplyReturnRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts the view. A missing id or a wrong view type
    // throws, and the description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvTuiPayReason is both a field and a click target, so it is looked up once and the same View
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tui_pay_reason, "field 'tvTuiPayReason' and method 'onViewClicked'");
    target.tvTuiPayReason = Utils.castView(view, R.id.tv_tui_pay_reason, "field 'tvTuiPayReason'", TextView.class);
    viewTvTuiPayReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTuiPaySelect = Utils.findRequiredViewAsType(source, R.id.tv_tui_pay_select, "field 'tvTuiPaySelect'", TextView.class);
    target.tvTuiPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_pay_money, "field 'tvTuiPayMoney'", TextView.class);
    target.tvTuiPayShuoming = Utils.findRequiredViewAsType(source, R.id.tv_tui_pay_shuoming, "field 'tvTuiPayShuoming'", TextView.class);
    // tv_beizhu is cast to EditText, so the layout must place an EditText or a subclass of it at
    // that id.
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linUploadPhoto = Utils.findRequiredViewAsType(source, R.id.lin_upload_photo, "field 'linUploadPhoto'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // lin_back has no activity field; it is required only so its click can be wired.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    viewLinBack = view;
    // Debounced like the others: a tap that comes before the previous debounced tap is reset on
    // the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyReturnRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.tvTitle = null;
    target.relBg = null;
    target.ivImg = null;
    target.tvShopTitle = null;
    target.tvColor = null;
    target.tvPrice = null;
    target.tvTuiPayReason = null;
    target.tvTuiPaySelect = null;
    target.tvTuiPayMoney = null;
    target.tvTuiPayShuoming = null;
    target.tvBeizhu = null;
    target.tvCommit = null;
    target.linUploadPhoto = null;
    target.recycler = null;

    // The listeners are removed so the views no longer hold the activity through them.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvTuiPayReason.setOnClickListener(null);
    viewTvTuiPayReason = null;
  }
}
