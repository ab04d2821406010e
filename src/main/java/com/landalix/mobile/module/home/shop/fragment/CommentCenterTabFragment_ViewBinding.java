/*
 * Binds the fragment's ivNo and lNoView fields to views found under the source view, and unbind
 * clears them again.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class CommentCenterTabFragment_ViewBinding implements Unbinder {
  private CommentCenterTabFragment target;

  @UiThread
  public CommentCenterTabFragment_ViewBinding(CommentCenterTabFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or of another type; the string names the field in that error.
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentCenterTabFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNo = null;
    target.lNoView = null;
  }
}
