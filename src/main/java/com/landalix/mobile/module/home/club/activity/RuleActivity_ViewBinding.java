/*
 * Connects RuleActivity's fields to views in its layout and routes the back control's click to
 * onViewClicked. The constructor looks up each required view, assigns it into the activity and
 * keeps the back view so unbind can detach its listener. unbind clears all of this and may run
 * only once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  private View linBackView;

  public RuleActivity_ViewBinding(RuleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RuleActivity_ViewBinding(final RuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of running a
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.relBg = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
