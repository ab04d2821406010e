/*
 * Binds three views of CommunityManagePopupActivity, each both stored as a field and made a tap
 * target. All three reach onViewClicked through one shared debounced listener. unbind clears the
 * fields and the listeners, and it throws if called twice.
 */
package com.landalix.mobile.module.home.release.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds CommunityManagePopupActivity's three views, each also sending its clicks to onViewClicked
 * (written by hand in the shape of the generated bindings beside it).
 */
public class CommunityManagePopupActivity_ViewBinding implements Unbinder {
  private CommunityManagePopupActivity target;

  private View view_tv_community_manage;
  private View view_tv_community_report;
  private View view_rel_layout;

  public CommunityManagePopupActivity_ViewBinding(CommunityManagePopupActivity target) {
    // Uses the decor view as the lookup root; it holds the layout only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityManagePopupActivity_ViewBinding(final CommunityManagePopupActivity target, View source) {
    this.target = target;

    // This listener is shared by all three views, so onViewClicked must branch on the view passed
    // in. Its debouncing can drop a tap that follows another before the main thread resets it.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The found view goes straight into the kept field. A missing id, or a view that is not a
    // TextView, throws with the description naming the field.
    view_tv_community_manage = Utils.findRequiredView(source, R.id.tv_community_manage, "field 'tvCommunityManage' and method 'onViewClicked'");
    target.tvCommunityManage = Utils.castView(view_tv_community_manage, R.id.tv_community_manage, "field 'tvCommunityManage'", TextView.class);
    view_tv_community_manage.setOnClickListener(click);
    view_tv_community_report = Utils.findRequiredView(source, R.id.tv_community_report, "field 'tvCommunityReport' and method 'onViewClicked'");
    target.tvCommunityReport = Utils.castView(view_tv_community_report, R.id.tv_community_report, "field 'tvCommunityReport'", TextView.class);
    view_tv_community_report.setOnClickListener(click);
    view_rel_layout = Utils.findRequiredView(source, R.id.rel_layout, "field 'relLayout' and method 'onViewClicked'");
    target.relLayout = Utils.castView(view_rel_layout, R.id.rel_layout, "field 'relLayout'", RelativeLayout.class);
    view_rel_layout.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    CommunityManagePopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.tvCommunityManage = null;
    target.tvCommunityReport = null;
    target.relLayout = null;

    view_tv_community_manage.setOnClickListener(null);
    view_tv_community_manage = null;
    view_tv_community_report.setOnClickListener(null);
    view_tv_community_report = null;
    view_rel_layout.setOnClickListener(null);
    view_rel_layout = null;
  }
}
