/*
 * Fills FeedbackMessageActivity's title, refresh layout, list and background fields from its view
 * tree and makes the back area call onViewClicked(), which takes no argument; unbind undoes both
 * and may run only once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FeedbackMessageActivity's title, list, refresh layout and background, and back to
 * onViewClicked (written by hand in the shape of the generated bindings beside it).
 */
public class FeedbackMessageActivity_ViewBinding implements Unbinder {
  private FeedbackMessageActivity target;

  /**
   * Holds the back view only so unbind can remove its listener; the activity has no field for this
   * view.
   */
  private View view2131297222;

  /**
   * Lookups start from the window's decor view, so the activity's content must already be set.
   */
  public FeedbackMessageActivity_ViewBinding(FeedbackMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackMessageActivity_ViewBinding(final FeedbackMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    view2131297222 = view;
    // Debounced: a second tap arriving before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above.
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.relBg = null;

    // Removing the listener lets go of the activity captured by the anonymous listener.
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
