/*
 * Uses ButterKnife to bind three views of a MinePostFragment layout into the fragment's fields,
 * and clears them again on unbind. The constructor looks up each view by id under source and fails
 * at once if the view is missing or has the wrong type.
 */
package com.landalix.mobile.module.mine.my_publish.MineNews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.pulltorefresh.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinePostFragment_ViewBinding implements Unbinder {
  private MinePostFragment target;

  public MinePostFragment_ViewBinding(MinePostFragment target, View source) {
    this.target = target;

    target.mMinePublishPostList = Utils.findRequiredViewAsType(source, R.id.m_mine_publish_post_list, "field 'mMinePublishPostList'", XListView.class);
    target.mMinePublishPostNullLp = Utils.findRequiredViewAsType(source, R.id.m_mine_publish_post_null_lp, "field 'mMinePublishPostNullLp'", LinearLayout.class);
    // This id comes from a different package's R class than the other two, so the layout must
    // contain a view with that resource id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MinePostFragment target = this.target;
    // Once unbind has cleared target, a second call finds it null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views that belong to a destroyed
    // layout.
    target.mMinePublishPostList = null;
    target.mMinePublishPostNullLp = null;
    target.mRefreshLayout = null;
  }
}
