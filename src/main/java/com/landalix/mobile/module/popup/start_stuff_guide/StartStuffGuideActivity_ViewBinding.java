/*
 * Connects the stuff guide's confirm view to StartStuffGuideActivity.onViewClicked through a
 * debouncing listener. Calling unbind removes the listener, and it may be done only once.
 */
package com.landalix.mobile.module.popup.start_stuff_guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class StartStuffGuideActivity_ViewBinding implements Unbinder {
  private StartStuffGuideActivity target;

  public StartStuffGuideActivity_ViewBinding(StartStuffGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartStuffGuideActivity_ViewBinding(StartStuffGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is absent from the source view tree.
    view = Utils.findRequiredView(source, R.id.m_start_stuff_guide_ok, "method 'onViewClicked'");
    mStartStuffGuideOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeat call fails here, because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

        mStartStuffGuideOkView.setOnClickListener(null);
        mStartStuffGuideOkView = null;
  }

  private View mStartStuffGuideOkView;
}
