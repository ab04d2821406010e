/*
 * Binds the MyCollectionActivity's back image, two tab headers with their title containers, and
 * the pager. Clicks on the back image and on both title containers go to the activity's
 * onViewClicked. The constructor both assigns fields and installs listeners; unbind reverses this
 * by nulling the fields and then detaching listeners through views the binding kept itself. The
 * listeners capture the activity, so a view left with its listener would keep the activity
 * reachable after unbind.
 */
package com.landalix.mobile.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Kept by the binding rather than read back from the activity, since unbind nulls the activity's
   * field before it removes this view's listener.
   */
  private View mMyCollectionBackImageView;

  private View mMyCollectionTabPostTitleLpView;

  private View mMyCollectionTabStuffTitleLpView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so that a missing id reports which
    // binding failed. The same view is then cast separately because it also needs a listener.
    view = Utils.findRequiredView(source, R.id.m_my_collection_back_image, "field 'mMyCollectionBackImage' and method 'onViewClicked'");
    target.mMyCollectionBackImage = Utils.castView(view, R.id.m_my_collection_back_image, "field 'mMyCollectionBackImage'", ImageView.class);
    mMyCollectionBackImageView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // double tap calls onViewClicked once. All three sources share one handler, and the activity
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyCollectionTabPostTitle = Utils.findRequiredViewAsType(source, R.id.m_my_collection_tab_post_title, "field 'mMyCollectionTabPostTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_my_collection_tab_post_title_lp, "field 'mMyCollectionTabPostTitleLp' and method 'onViewClicked'");
    target.mMyCollectionTabPostTitleLp = Utils.castView(view, R.id.m_my_collection_tab_post_title_lp, "field 'mMyCollectionTabPostTitleLp'", RelativeLayout.class);
    mMyCollectionTabPostTitleLpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyCollectionTabStuffTitle = Utils.findRequiredViewAsType(source, R.id.m_my_collection_tab_stuff_title, "field 'mMyCollectionTabStuffTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_my_collection_tab_stuff_title_lp, "field 'mMyCollectionTabStuffTitleLp' and method 'onViewClicked'");
    target.mMyCollectionTabStuffTitleLp = Utils.castView(view, R.id.m_my_collection_tab_stuff_title_lp, "field 'mMyCollectionTabStuffTitleLp'", RelativeLayout.class);
    mMyCollectionTabStuffTitleLpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyCollectionTabTitleLp = Utils.findRequiredViewAsType(source, R.id.m_my_collection_tab_title_lp, "field 'mMyCollectionTabTitleLp'", LinearLayout.class);
    target.mMyCollectionPager = Utils.findRequiredViewAsType(source, R.id.m_my_collection_pager, "field 'mMyCollectionPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on the views that were
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCollectionBackImage = null;
    target.mMyCollectionTabPostTitle = null;
    target.mMyCollectionTabPostTitleLp = null;
    target.mMyCollectionTabStuffTitle = null;
    target.mMyCollectionTabStuffTitleLp = null;
    target.mMyCollectionTabTitleLp = null;
    target.mMyCollectionPager = null;

    // Removing the listener drops the captured activity reference from a view that may outlive
    // this binding.
    mMyCollectionBackImageView.setOnClickListener(null);
    mMyCollectionBackImageView = null;
    mMyCollectionTabPostTitleLpView.setOnClickListener(null);
    mMyCollectionTabPostTitleLpView = null;
    mMyCollectionTabStuffTitleLpView.setOnClickListener(null);
    mMyCollectionTabStuffTitleLpView = null;
  }
}
