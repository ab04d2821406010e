/*
 * Binds ClubActivity3's annotated fields to views looked up by id under a root view, and puts a
 * debounced click listener on the back row that calls onViewClicked. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the fields and the listener, and a
 * second call throws IllegalStateException because target is already null.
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

public class ClubActivity3_ViewBinding implements Unbinder {
  private ClubActivity3 target;

  private View linBackView;

  @UiThread
  public ClubActivity3_ViewBinding(ClubActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity3_ViewBinding(final ClubActivity3 target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the message names the field and the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so one tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvNoView = Utils.findRequiredViewAsType(source, R.id.tv_noView, "field 'tvNoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.relBg = null;
    target.tvNoView = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
