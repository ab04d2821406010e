/*
 * Holds the activity and two clickable views from construction until unbind. Only the list view
 * becomes an activity field. The two close targets are reachable only through this binder, which
 * needs them to remove their listeners.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds the coupon list of CouponPopupActivity and routes v_close and but_close to onClick(View).
 */
public class CouponPopupActivity_ViewBinding implements Unbinder {
  private CouponPopupActivity target;

  private View viewVClose;

  private View viewButClose;

  public CouponPopupActivity_ViewBinding(CouponPopupActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CouponPopupActivity_ViewBinding(final CouponPopupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if recy is missing or is not a RecyclerView; the quoted text
    // appears only in that error.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_close, "method 'onClick'");
    viewVClose = view;
    // A rapid second click on either close target is dropped by the debouncing listener before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_close, "method 'onClick'");
    viewButClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponPopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // recy is cleared before the listeners are removed. After unbind, no bound view keeps a
    // listener that refers to the activity.
    target.recy = null;

    viewVClose.setOnClickListener(null);
    viewVClose = null;
    viewButClose.setOnClickListener(null);
    viewButClose = null;
  }
}
