/*
 * Routes taps on the guide's OK button to the activity's onViewClicked. No view is stored on the
 * activity; the button is kept here only so unbind can remove its listener.
 */
package com.landalix.mobile.module.popup.mine_center_guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class MineCenterGuideActivity_ViewBinding implements Unbinder {
  private MineCenterGuideActivity target;

  private View viewIds;

  public MineCenterGuideActivity_ViewBinding(MineCenterGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCenterGuideActivity_ViewBinding(final MineCenterGuideActivity target, View source) {
    this.target = target;

    View view;
    // Only the click method is bound, so the error text names the method and not a field.
    view = Utils.findRequiredView(source, R.id.m_mine_center_guide_ok, "method 'onViewClicked'");
    viewIds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    viewIds.setOnClickListener(null);
    viewIds = null;
  }
}
