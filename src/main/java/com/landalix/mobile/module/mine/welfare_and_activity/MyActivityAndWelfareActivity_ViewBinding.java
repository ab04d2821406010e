/*
 * Binds the title bar, the list and the emptyView layout of the activities-and-welfare screen into
 * the activity. The root is either the window decor view or one passed in, and unbind() clears the
 * three fields once.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.pulltorefresh.XRecyclerView;
import com.landalix.mobile.widget.CommonTitleBar;

public class MyActivityAndWelfareActivity_ViewBinding implements Unbinder {
  private MyActivityAndWelfareActivity target;

  public MyActivityAndWelfareActivity_ViewBinding(MyActivityAndWelfareActivity target) {
    // The decor view is used as the root, so the activity's content must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public MyActivityAndWelfareActivity_ViewBinding(MyActivityAndWelfareActivity target, View source) {
    this.target = target;

    // The field names differ from the ids (m_js_common_title for title_bar, recyclerView for
    // rcl_list). The quoted string in each lookup is what a failure reports.
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'm_js_common_title'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'recyclerView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.m_mine_welfare_null_lp, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyActivityAndWelfareActivity target = this.target;
    // A second unbind() throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_js_common_title = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
