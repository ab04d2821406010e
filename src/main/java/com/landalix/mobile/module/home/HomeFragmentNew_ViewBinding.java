/*
 * Fills the six @BindView fields of HomeFragmentNew with views found by id under the given root,
 * and nulls them again on unbind.
 */
package com.landalix.mobile.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  @UiThread
  public HomeFragmentNew_ViewBinding(HomeFragmentNew target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, naming the field, so
    // the layout must hold all six views.
    target.homeEdit = Utils.findRequiredViewAsType(source, R.id.home_edit, "field 'homeEdit'", EditText.class);
    target.llytTopHomeFragment = Utils.findRequiredViewAsType(source, R.id.llytTop_home_fragment, "field 'llytTopHomeFragment'", RelativeLayout.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'homeTabLayout'", SlidingTabLayout.class);
    target.relTab = Utils.findRequiredViewAsType(source, R.id.rel_tab, "field 'relTab'", RelativeLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'homeViewPager'", ViewPager.class);
    target.bgColor = Utils.findRequiredViewAsType(source, R.id.bg_color, "field 'bgColor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew target = this.target;
    // Clearing target first makes a second unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed while the fragment object lives on.
    target.homeEdit = null;
    target.llytTopHomeFragment = null;
    target.homeTabLayout = null;
    target.relTab = null;
    target.homeViewPager = null;
    target.bgColor = null;
  }
}
