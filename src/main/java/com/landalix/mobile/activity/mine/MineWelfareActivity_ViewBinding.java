/*
 * Looks up four views of a MineWelfareActivity layout and writes them into the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. Each lookup is required, so a missing
 * id or a view of the wrong class throws an IllegalStateException naming the field.
 */
package com.landalix.mobile.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineWelfareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as its "already
   * cleared" marker.
   */
  private MineWelfareActivity target;

  public MineWelfareActivity_ViewBinding(MineWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWelfareActivity_ViewBinding(MineWelfareActivity target, View source) {
    this.target = target;

    target.mMineWelfareList = Utils.findRequiredViewAsType(source, R.id.m_mine_welfare_list, "field 'mMineWelfareList'", XListView.class);
    target.mMineWelfareNullLp = Utils.findRequiredViewAsType(source, R.id.m_mine_welfare_null_lp, "field 'mMineWelfareNullLp'", LinearLayout.class);
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_mine_welfare_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineWelfareList = null;
    target.mMineWelfareNullLp = null;
    target.m_js_common_title = null;
    target.mRefreshLayout = null;
  }
}
