/*
 * Binds a RecyclerView into mRecycler and makes v_close call the activity's no-argument
 * onViewClicked. Only v_close is kept in the binder, because it is the only view with a listener
 * to remove on unbind.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class DPJPopupActivity_ViewBinding implements Unbinder {
  private DPJPopupActivity target;

  private View viewVClose;

  public DPJPopupActivity_ViewBinding(DPJPopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DPJPopupActivity_ViewBinding(final DPJPopupActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_close, "method 'onViewClicked'");
    viewVClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored because v_close is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DPJPopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.mRecycler = null;

    viewVClose.setOnClickListener(null);
    viewVClose = null;
  }
}
