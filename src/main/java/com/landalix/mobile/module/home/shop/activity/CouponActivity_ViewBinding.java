/*
 * Fills CouponActivity's view fields from its layout and sends clicks on the back container to
 * onViewClicked through a debouncing listener. The constructor looks up each required view by id
 * and fails if a view is missing or has the wrong type. unbind reverses this by nulling the fields
 * and detaching the listener, and it may run only once per binding.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View linBackView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "field 'linBack'", LinearLayout.class);
    // Kept so unbind can detach the click listener from the same view later.
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // The target is cleared on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.linBack = null;
    target.tvTitle = null;
    target.relBg = null;

    // Detaching the listener stops the view from holding on to the target through the anonymous
    // click handler.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
