/*
 * Wires the square guide screen's confirm view to the activity's onViewClicked through a
 * debouncing click listener, and removes that listener again on unbind. The one-argument
 * constructor searches the window's decor view, and unbind may run only once.
 */
package com.landalix.mobile.module.popup.square;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class SquareFragmentGuideActivity_ViewBinding implements Unbinder {
  private SquareFragmentGuideActivity target;

  public SquareFragmentGuideActivity_ViewBinding(SquareFragmentGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SquareFragmentGuideActivity_ViewBinding(SquareFragmentGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so the layout passed in must
    // contain this view.
    view = Utils.findRequiredView(source, R.id.m_mine_center_guide_ok, "method 'onViewClicked'");
    mMineCenterGuideOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    target = null;

        mMineCenterGuideOkView.setOnClickListener(null);
        mMineCenterGuideOkView = null;
  }

  private View mMineCenterGuideOkView;
}
