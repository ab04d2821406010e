/*
 * Connects CommentCenterActivity's view fields to its layout by id. It sends clicks on the back
 * button, the all-comment row and the all-order row to the activity's single onViewClicked(View).
 * Every lookup is required, so construction fails if the layout lacks any of these ids. Besides
 * the three clickable rows, it binds the title, background, tab strip, view pager, photo and
 * comment-count views. unbind clears each field and listener once, and a second call throws.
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

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.widget.RoundImageView;

public class CommentCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a repeated call.
   */
  private CommentCenterActivity target;

  /**
   * The three clickable views are held separately so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View linBackView;

  private View linAllCommentView;

  private View linAllOrderView;

  /**
   * Searches the activity's whole window, starting at the decor view.
   */
  public CommentCenterActivity_ViewBinding(CommentCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentCenterActivity_ViewBinding(final CommentCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast to LinearLayout, stored both on the activity and here,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the three sources apart,
        // for example by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.lin_all_comment, "field 'linAllComment' and method 'onViewClicked'");
    target.linAllComment = Utils.castView(view, com.landalix.mobile.R.id.lin_all_comment, "field 'linAllComment'", LinearLayout.class);
    linAllCommentView = view;
    // Same debounced wiring as the back button, so rapid repeat taps collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.lin_all_order, "field 'linAllOrder' and method 'onViewClicked'");
    target.linAllOrder = Utils.castView(view, com.landalix.mobile.R.id.lin_all_order, "field 'linAllOrder'", LinearLayout.class);
    linAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with a cast and no listener. A view of another type fails with the field name
    // in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.m_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvMyCommentCount = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_myCommentCount, "field 'tvMyCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentCenterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard trips on any later call.
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.relBg = null;
    target.linAllComment = null;
    target.linAllOrder = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivPhoto = null;
    target.tvMyCommentCount = null;

    // Listeners are removed last, through the saved references, because the activity fields are
    // already null.
    linBackView.setOnClickListener(null);
    linBackView = null;
    linAllCommentView.setOnClickListener(null);
    linAllCommentView = null;
    linAllOrderView.setOnClickListener(null);
    linAllOrderView = null;
  }
}
