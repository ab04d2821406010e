/*
 * Binds a MyFollowOrShopActivity's title, background, tab strip and pager by id, and routes taps
 * on the back row through a debounced listener to onViewClicked(). unbind nulls those four fields,
 * detaches the listener and throws if called a second time.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;

public class MyFollowOrShopActivity_ViewBinding implements Unbinder {
  private MyFollowOrShopActivity target;

  /**
   * The back row has no field on the target, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View viewLinBack;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this runs.
   */
  public MyFollowOrShopActivity_ViewBinding(MyFollowOrShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowOrShopActivity_ViewBinding(final MyFollowOrShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, because this single listener is its only caller and there
        // is no source to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowOrShopActivity target = this.target;
    // A null target means unbind already ran; clearing it just below makes a repeat call land
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relBg = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
