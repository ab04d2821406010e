/*
 * Binds AllTopicActivity's annotated fields to views in a given root, in ButterKnife's pattern.
 * The constructor finds each required view, casts it to the field's type and assigns it into the
 * activity, and it routes clicks on the back view to onClick. unbind must run once after binding:
 * it clears every field and the click listener, and a second call throws.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllTopicActivity_ViewBinding implements Unbinder {
  private AllTopicActivity target;

  /**
   * The back view is kept here so unbind can remove its click listener.
   */
  private View linBackView;

  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AllTopicActivity_ViewBinding(final AllTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description if the layout has no
    // such id. lin_back comes from the imported R, while the other ids come from
    // com.landalix.mobile.R.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one finish() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.iv_no = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_no, "field 'iv_no'", ImageView.class);
    target.tv_noView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.l_noView, "field 'tv_noView'", LinearLayout.class);
    target.recyclerFollow = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rcl_list_follow, "field 'recyclerFollow'", RecyclerView.class);
    target.refreshFollow = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.refresh_follow, "field 'refreshFollow'", SmartRefreshLayout.class);
    target.iv_topic = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_top3, "field 'iv_topic'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTopicActivity target = this.target;
    // Clearing target first makes a repeated unbind hit this check instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.relBg = null;
    target.iv_no = null;
    target.tv_noView = null;
    target.recyclerFollow = null;
    target.refreshFollow = null;
    target.iv_topic = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
