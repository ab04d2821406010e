/*
 * Finds ClubActivity1's view fields by id in the activity's window and routes clicks on the back
 * area to onViewClicked. unbind clears those fields and the click listener; it may run only once,
 * and a second call throws IllegalStateException.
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

public class ClubActivity1_ViewBinding implements Unbinder {
  private ClubActivity1 target;

  private View linBackView;

  @UiThread
  public ClubActivity1_ViewBinding(ClubActivity1 target) {
    // Searches from the window's decor view, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity1_ViewBinding(final ClubActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    // Kept so unbind can remove the click listener.
    linBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap finishes the
    // activity only once.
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
    ClubActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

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
