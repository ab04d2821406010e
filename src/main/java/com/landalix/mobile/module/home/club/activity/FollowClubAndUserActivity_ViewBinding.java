/*
 * Binds FollowClubAndUserActivity's tab strip, pager and back icon from its view tree and sends
 * back-icon taps to onViewClicked(); unbind clears the three fields and the listener, and throws
 * if run twice.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the annotated fields and clicks of FollowClubAndUserActivity
 * (written by hand in the shape of the generated bindings beside it).
 */
public class FollowClubAndUserActivity_ViewBinding implements Unbinder {
  private FollowClubAndUserActivity target;

  /**
   * Separate reference to the back icon so its listener can still be removed after target.ivBack
   * is nulled.
   */
  private View ivBackView;

  public FollowClubAndUserActivity_ViewBinding(FollowClubAndUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowClubAndUserActivity_ViewBinding(final FollowClubAndUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
    // Fetched untyped first because the same view serves both the field and the click; castView
    // throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowClubAndUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws instead of running again.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
