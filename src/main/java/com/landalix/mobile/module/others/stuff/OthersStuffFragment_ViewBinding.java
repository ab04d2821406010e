/*
 * Looks up the stuff list fragment's recycler view and empty-state layout in its inflated view,
 * stores them in the fragment, and nulls them in unbind.
 */
package com.landalix.mobile.module.others.stuff;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class OthersStuffFragment_ViewBinding implements Unbinder {
  private OthersStuffFragment target;

  public OthersStuffFragment_ViewBinding(OthersStuffFragment target, View source) {
    this.target = target;

    target.mOthersStuffList = Utils.findRequiredViewAsType(source, R.id.m_others_stuff_list, "field 'mOthersStuffList'", RecyclerView.class);
    target.mOthersStuffNullLp = Utils.findRequiredViewAsType(source, R.id.m_others_stuff_null_lp, "field 'mOthersStuffNullLp'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws, so each binding object supports exactly
   * one unbind.
   */
  @Override
  public void unbind() {
    OthersStuffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOthersStuffList = null;
    target.mOthersStuffNullLp = null;
  }
}
