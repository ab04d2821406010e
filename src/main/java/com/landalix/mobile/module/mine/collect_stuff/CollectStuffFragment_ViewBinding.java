/*
 * Finds the fragment's IRecyclerView and LinearLayout under a root view the caller supplies, fails
 * if either id is missing or has the wrong type, and clears both fields in unbind. No click
 * listeners are attached, so unbind only needs to null the fields.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;

public class CollectStuffFragment_ViewBinding implements Unbinder {
  private CollectStuffFragment target;

  public CollectStuffFragment_ViewBinding(CollectStuffFragment target, View source) {
    this.target = target;

    target.mCollectStuffList = Utils.findRequiredViewAsType(source, R.id.m_collect_stuff_list, "field 'mCollectStuffList'", IRecyclerView.class);
    target.mCollectStuffNullLp = Utils.findRequiredViewAsType(source, R.id.m_collect_stuff_null_lp, "field 'mCollectStuffNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectStuffFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectStuffList = null;
    target.mCollectStuffNullLp = null;
  }
}
