/*
 * Looks up the title field and two click views in the layout, and keeps the click views only in
 * this object. Unbind nulls the title, detaches both listeners and forbids a second call.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds CommunitySubmitActivity's title and its two clicks (back, return), both to onViewClicked.
 */
public class CommunitySubmitActivity_ViewBinding implements Unbinder {
  private CommunitySubmitActivity target;

  private View linBackView;

  private View butReturnHomeView;

  public CommunitySubmitActivity_ViewBinding(CommunitySubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunitySubmitActivity_ViewBinding(final CommunitySubmitActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back row's id comes from the other R class named in full, while the title and the return
    // button use the imported R, so each id must exist in its own resource set.
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onViewClicked'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_return_home, "method 'onViewClicked'");
    butReturnHomeView = view;
    // Both listeners call the same onViewClicked with the tapped view, so the activity must switch
    // on its id to tell back from return.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
    butReturnHomeView.setOnClickListener(null);
    butReturnHomeView = null;
  }
}
