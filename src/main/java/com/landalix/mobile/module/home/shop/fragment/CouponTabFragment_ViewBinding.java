/*
 * Connects the fragment's ivNo and l_noView fields to the views with matching ids under the given
 * root, failing if either is absent or of another type; unbind clears both fields again.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class CouponTabFragment_ViewBinding implements Unbinder {
  private CouponTabFragment target;

  public CouponTabFragment_ViewBinding(CouponTabFragment target, View source) {
    this.target = target;

    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.l_noView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'l_noView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponTabFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNo = null;
    target.l_noView = null;
  }
}
