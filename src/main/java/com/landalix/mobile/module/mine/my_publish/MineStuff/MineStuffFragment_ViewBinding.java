/*
 * Uses ButterKnife to bind the list view and the empty-state layout of a MineStuffFragment into
 * its fields, and clears them again on unbind.
 */
package com.landalix.mobile.module.mine.my_publish.MineStuff;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;

public class MineStuffFragment_ViewBinding implements Unbinder {
  private MineStuffFragment target;

  public MineStuffFragment_ViewBinding(MineStuffFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source or the view
    // found there is not an IRecyclerView.
    target.mMineStuffList = Utils.findRequiredViewAsType(source, R.id.m_mine_stuff_list, "field 'mMineStuffList'", IRecyclerView.class);
    target.mMineStuffNullLp = Utils.findRequiredViewAsType(source, R.id.m_mine_stuff_null_lp, "field 'mMineStuffNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineStuffFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineStuffList = null;
    target.mMineStuffNullLp = null;
  }
}
