/*
 * Binds PersonalRankingActivity's background, title, tab strip and pager, and routes back-area
 * taps to onClick() with no argument. The tab strip, pager and back ids come from
 * com.asdfghjjkk.superiordiaryokdsakd.R rather than the app's own R, so the layout must hold views
 * under those ids. Unbind clears the four fields and the listener, once only.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;

/**
 * Binds PersonalRankingActivity's title bar, tab strip and pager, and the back click.
 */
public class PersonalRankingActivity_ViewBinding implements Unbinder {
  private PersonalRankingActivity target;

  /**
   * Holds the back area only so unbind can remove its listener; the activity has no field for it.
   */
  private View linBackView;

  public PersonalRankingActivity_ViewBinding(PersonalRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRankingActivity_ViewBinding(final PersonalRankingActivity target, View source) {
    this.target = target;

    View view;
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tab strip must be the SlidingTabLayout from mvp.utils.tablayout; a view of another class
    // throws IllegalStateException here.
    target.stlTabs = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.stl_tabs, "field 'stlTabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onClick'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since onClick() takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws.
    this.target = null;

    target.relBg = null;
    target.tvTitle = null;
    target.stlTabs = null;
    target.viewPager = null;

    // Detaching the listener lets go of the activity it captured.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
