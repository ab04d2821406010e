/*
 * Binds MyOrderTabFragment's ivNo and lNoView to the views with ids iv_no and l_noView under the
 * given root. Binding fails if either view is missing or has the wrong type, and unbind nulls both
 * fields.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class MyOrderTabFragment_ViewBinding implements Unbinder {
  private MyOrderTabFragment target;

  public MyOrderTabFragment_ViewBinding(MyOrderTabFragment target, View source) {
    this.target = target;

    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderTabFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNo = null;
    target.lNoView = null;
  }
}
