/*
 * Binds the three views of the activity list screen into the target's fields and clears them again
 * in unbind. The constructor that takes only the activity searches the window's decor view, so the
 * content view must already be set. A missing id or a wrong view type stops the binding with an
 * exception that names the field.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.widget.TitleBarView;

public class ActivityListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call to unbind then throws instead of clearing the fields twice.
   */
  private ActivityListActivity target;

  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityListActivity_ViewBinding(ActivityListActivity target, View source) {
    this.target = target;

    // title_bar comes from the imported R, the other two ids from com.landalix.mobile.R.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.home_tabLayout, "field 'homeTabLayout'", SlidingTabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.home_viewPager, "field 'homeViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here; this binding attaches no listeners, so nothing else needs
    // removing.
    target.titleBar = null;
    target.homeTabLayout = null;
    target.homeViewPager = null;
  }
}
