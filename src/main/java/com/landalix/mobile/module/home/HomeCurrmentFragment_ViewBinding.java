/*
 * Finds the list and its empty-state layout in the given root view and stores them in the
 * fragment's fields; unbind() clears both. Both lookups are required, so a missing id or a wrong
 * view type throws at construction.
 */
package com.landalix.mobile.module.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class HomeCurrmentFragment_ViewBinding implements Unbinder {
  private HomeCurrmentFragment target;

  public HomeCurrmentFragment_ViewBinding(HomeCurrmentFragment target, View source) {
    this.target = target;

    target.mOthersStuffList = Utils.findRequiredViewAsType(source, R.id.m_others_stuff_list, "field 'mOthersStuffList'", RecyclerView.class);
    target.mOthersStuffNullLp = Utils.findRequiredViewAsType(source, R.id.m_others_stuff_null_lp, "field 'mOthersStuffNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCurrmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw instead of clearing the fields twice.
    this.target = null;

    target.mOthersStuffList = null;
    target.mOthersStuffNullLp = null;
  }
}
