/*
 * Connects LogisticsListPopupActivity to its layout. The constructor puts the RecyclerView into
 * the activity's mRecy field and gives the close text a debounced click listener that calls
 * onViewClicked(). unbind() undoes this: it drops the field, removes the listener and clears the
 * held view. It works only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class LogisticsListPopupActivity_ViewBinding implements Unbinder {
  private LogisticsListPopupActivity target;

  private View viewTvClose;

  public LogisticsListPopupActivity_ViewBinding(LogisticsListPopupActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set, or the
    // required look-ups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsListPopupActivity_ViewBinding(final LogisticsListPopupActivity target, View source) {
    this.target = target;

    View view;
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    // Kept in a field so unbind() can take the listener off this view later.
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsListPopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
