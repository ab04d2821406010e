/*
 * Fills the two @BindView fields of AnimeCoventionTabFragment with views found by id under the
 * given root, and nulls them on unbind.
 */
package com.landalix.mobile.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnimeCoventionTabFragment_ViewBinding implements Unbinder {
  private AnimeCoventionTabFragment target;

  @UiThread
  public AnimeCoventionTabFragment_ViewBinding(AnimeCoventionTabFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.recyclerViewAnimeCovention = Utils.findRequiredViewAsType(source, R.id.recyclerView_animeCovention, "field 'recyclerViewAnimeCovention'", RecyclerView.class);
    target.mRefreshLayoutAnimeCovention = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout_animeCovention, "field 'mRefreshLayoutAnimeCovention'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimeCoventionTabFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAnimeCovention = null;
    target.mRefreshLayoutAnimeCovention = null;
  }
}
