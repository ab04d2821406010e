/*
 * Binds MyCommentActivity's title, background, empty-state, list, refresh and back-to-top views to
 * its fields. Taps on lin_back go to onClick, which closes the screen. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. A missing
 * id or a mismatched view type makes construction throw, and the message names the field. unbind
 * drops the target first, so a second call throws IllegalStateException. It then nulls the seven
 * fields and removes the listener from the saved back view.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * Only the back view is kept, since it is the one whose listener unbind must remove.
   */
  private View linBackView;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1, "field 'iv_top'", TextView.class);
    // No field receives this view; it is looked up only to attach the click handler.
    View view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onClick'");
    linBackView = view;
    // Repeat taps are ignored until the listener re-enables itself, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relBg = null;
    target.ivNo = null;
    target.lNoView = null;
    target.mRecy = null;
    target.mRefresh = null;
    target.iv_top = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
