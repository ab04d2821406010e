/*
 * Finds the title bar and recycler view of a RateListActivity by id and stores them in its fields.
 * unbind() later clears both fields.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;

public class RateListActivity_ViewBinding implements Unbinder {
  private RateListActivity target;

  public RateListActivity_ViewBinding(RateListActivity target) {
    // Uses the window's decor view as the lookup root, so both ids must exist somewhere in the
    // activity's current layout, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public RateListActivity_ViewBinding(RateListActivity target, View source) {
    this.target = target;

    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_rate_list_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
    target.mRateListView = Utils.findRequiredViewAsType(source, R.id.m_rate_list_view, "field 'mRateListView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    RateListActivity target = this.target;
    // target is nulled on the first call, so calling unbind() a second time throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_js_common_title = null;
    target.mRateListView = null;
  }
}
