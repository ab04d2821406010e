/*
 * Connects the views of ClubActivity2's layout to its fields and its back button to onViewClicked,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view. The
 * findRequired calls throw when a view is missing or has the wrong type. unbind works once: it
 * clears target, nulls the fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClubActivity2_ViewBinding implements Unbinder {
  private ClubActivity2 target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View linBackView;

  @UiThread
  public ClubActivity2_ViewBinding(ClubActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity2_ViewBinding(final ClubActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvNoView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_noView, "field 'tvNoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound above are cleared. tvAdd and tvGiveALike are set by the activity
    // itself, not here.
    target.linBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.relBg = null;
    target.tvNoView = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
