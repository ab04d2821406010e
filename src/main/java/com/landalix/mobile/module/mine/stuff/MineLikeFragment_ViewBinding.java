/*
 * Connects a MineLikeFragment to a RecyclerView, a LinearLayout and a TextView found under a given
 * root view. unbind() nulls the same three fields once.
 */
package com.landalix.mobile.module.mine.stuff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class MineLikeFragment_ViewBinding implements Unbinder {
  private MineLikeFragment target;

  /**
   * There is no decor-view constructor here, since a fragment has no window of its own; the caller
   * passes the root to search.
   */
  public MineLikeFragment_ViewBinding(MineLikeFragment target, View source) {
    this.target = target;

    target.mOthersStuffList = Utils.findRequiredViewAsType(source, R.id.m_others_stuff_list, "field 'mOthersStuffList'", RecyclerView.class);
    target.mOthersStuffNullLp = Utils.findRequiredViewAsType(source, R.id.m_others_stuff_null_lp, "field 'mOthersStuffNullLp'", LinearLayout.class);
    // The view with id iv_top1 must be a TextView or subclass, or this lookup throws.
    target.iv_top1 = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top1'", TextView.class);
  }

  @Override
  public void unbind() {
    MineLikeFragment target = this.target;
    // A second unbind() call throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOthersStuffList = null;
    target.mOthersStuffNullLp = null;
    target.iv_top1 = null;
  }
}
