/*
 * Finds tv_check and tv_exit in a CheckVersionPopupActivity, stores them in the activity's fields,
 * and sends clicks on both to onViewClicked(View). That method gets the clicked view, so it must
 * tell the two apart by id. The binder keeps its own references to both views so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class CheckVersionPopupActivity_ViewBinding implements Unbinder {
  private CheckVersionPopupActivity target;

  private View viewTvCheck;

  private View viewTvExit;

  public CheckVersionPopupActivity_ViewBinding(CheckVersionPopupActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; a missing id
    // makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckVersionPopupActivity_ViewBinding(final CheckVersionPopupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    viewTvCheck = view;
    // The debouncing listener drops a second click that comes right after the first, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckVersionPopupActivity target = this.target;
    // Nulling target below means a second unbind fails here instead of touching view fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheck = null;
    target.tvExit = null;

    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
  }
}
