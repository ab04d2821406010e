/*
 * Binds the post list fragment's three views from an inflated layout into its fields and clears
 * them again. The constructor needs a view containing every listed id, and unbind may be called
 * only once afterwards.
 */
package com.landalix.mobile.module.others.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class OthersPostFragment_ViewBinding implements Unbinder {
  private OthersPostFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * so a layout mismatch fails here rather than later.
   */
  public OthersPostFragment_ViewBinding(OthersPostFragment target, View source) {
    this.target = target;

    target.ivTop1 = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'ivTop1'", TextView.class);
    target.mPostRecycleView = Utils.findRequiredViewAsType(source, R.id.rcl_post_list, "field 'mPostRecycleView'", RecyclerView.class);
    target.mOthersPostNullLp = Utils.findRequiredViewAsType(source, R.id.m_others_post_null_lp, "field 'mOthersPostNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OthersPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop1 = null;
    target.mPostRecycleView = null;
    target.mOthersPostNullLp = null;
  }
}
