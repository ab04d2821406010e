/*
 * Binds the address, cancel, confirm and close controls of an ExchangePopupActivity, plus four
 * display views. Clicks on all four clickable views go to onViewClicked(View), which must branch
 * on the view's id. Three of those views are also stored in activity fields, while v_close lives
 * only in the binder. Every clickable view is kept here so unbind can remove its listener.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ExchangePopupActivity_ViewBinding implements Unbinder {
  private ExchangePopupActivity target;

  private View viewRelSelectAddress;

  private View viewButCancel;

  private View viewButConfirm;

  private View viewVClose;

  public ExchangePopupActivity_ViewBinding(ExchangePopupActivity target) {
    // Uses the window's decor view as the root, so every required id must already exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangePopupActivity_ViewBinding(final ExchangePopupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RelativeLayout. The quoted text is used only in those messages.
    view = Utils.findRequiredView(source, R.id.rel_select_address, "field 'relSelectAddress' and method 'onViewClicked'");
    target.relSelectAddress = Utils.castView(view, R.id.rel_select_address, "field 'relSelectAddress'", RelativeLayout.class);
    viewRelSelectAddress = view;
    // Debouncing drops a rapid repeat click, so one double tap on confirm reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_cancel, "field 'butCancel' and method 'onViewClicked'");
    target.butCancel = Utils.castView(view, R.id.but_cancel, "field 'butCancel'", Button.class);
    viewButCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_confirm, "field 'butConfirm' and method 'onViewClicked'");
    target.butConfirm = Utils.castView(view, R.id.but_confirm, "field 'butConfirm'", Button.class);
    viewButConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four display views get no listener, so unbind only nulls their fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    // v_close has no activity field; viewVClose is its only stored reference, and unbind needs it
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.v_close, "method 'onViewClicked'");
    viewVClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangePopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is nulled, a repeated unbind throws at the check above rather than running
    // twice.
    this.target = null;

    target.relSelectAddress = null;
    target.butCancel = null;
    target.butConfirm = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.linAddress = null;

    // Listeners are removed only after the activity's fields are cleared, so the views stop
    // pointing at the activity through their click handlers.
    viewRelSelectAddress.setOnClickListener(null);
    viewRelSelectAddress = null;
    viewButCancel.setOnClickListener(null);
    viewButCancel = null;
    viewButConfirm.setOnClickListener(null);
    viewButConfirm = null;
    viewVClose.setOnClickListener(null);
    viewVClose = null;
  }
}
