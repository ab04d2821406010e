/*
 * Connects MyOrderListActivity's list, title bar, refresh layout and empty-state views to layout
 * ids when constructed, and nulls them on unbind(). The single-argument constructor searches the
 * whole window, and the two-argument one searches a given root.
 */
package com.landalix.mobile.module.mine.my_order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecyclerView'", RecyclerView.class);
    target.m_js_common_title = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar, "field 'm_js_common_title'", TitleBarView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.m_js_common_title = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;
  }
}
