/*
 * Assigns SingleImageActivity's full-screen pager and indicator fields from its layout and clears
 * them again on unbind. The single-argument constructor searches the window's decor view. Each
 * lookup fails with an error naming the field if the view is missing or of the wrong type. A
 * second unbind throws because the target reference has already been cleared.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CustomViewPager;

public class SingleImageActivity_ViewBinding implements Unbinder {
  private SingleImageActivity target;

  public SingleImageActivity_ViewBinding(SingleImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleImageActivity_ViewBinding(SingleImageActivity target, View source) {
    this.target = target;

    target.mFullScreenImageViewer = Utils.findRequiredViewAsType(source, R.id.m_full_screen_image_viewer, "field 'mFullScreenImageViewer'", CustomViewPager.class);
    target.mFullScreenIndicator = Utils.findRequiredViewAsType(source, R.id.m_full_screen_indicator, "field 'mFullScreenIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullScreenImageViewer = null;
    target.mFullScreenIndicator = null;
  }
}
