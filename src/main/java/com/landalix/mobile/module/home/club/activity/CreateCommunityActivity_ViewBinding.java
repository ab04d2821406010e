/*
 * Looks up CreateCommunityActivity's back icon, tab strip and pager by id and stores them in its
 * fields. A missing or wrongly typed view fails here, with a message naming the field. The back
 * icon's click goes to onViewClicked, and unbind clears the fields and the listener.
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

public class CreateCommunityActivity_ViewBinding implements Unbinder {
  private CreateCommunityActivity target;

  private View ivBackView;

  public CreateCommunityActivity_ViewBinding(CreateCommunityActivity target) {
    // This form searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCommunityActivity_ViewBinding(final CreateCommunityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'IvBack' and method 'onViewClicked'");
    target.IvBack = Utils.castView(view, R.id.iv_back, "field 'IvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CreateCommunityActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IvBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // ivBackView is kept only so its click listener can be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
