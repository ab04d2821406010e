/*
 * Looks up three views of ActivityRegistrationActivity in its view tree and stores two text views
 * and the content view in the activity's fields. Taps on tv_agree, tv_cancel and rel_layout are
 * routed to the activity's onClick. unbind reverses this and may be called only once.
 */
package com.landalix.mobile.module.home.release;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds the annotated fields of ActivityRegistrationActivity and its clicks
 * (written by hand in the shape of the generated bindings beside it).
 */
public class ActivityRegistrationActivity_ViewBinding implements Unbinder {
  private ActivityRegistrationActivity target;

  private View viewTvAgree;

  private View viewTvCancel;

  private View viewRelLayout;

  @UiThread
  public ActivityRegistrationActivity_ViewBinding(ActivityRegistrationActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegistrationActivity_ViewBinding(ActivityRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tvConent'", TextView.class);
    // findRequiredView throws an exception naming the description text when the id is missing, and
    // castView does the same when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewTvAgree = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still awaiting its reset on the main thread, so taps in quick succession can collapse into
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_layout, "method 'onClick'");
    viewRelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegistrationActivity target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConent = null;
    target.tvAgree = null;
    target.tvCancel = null;

    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRelLayout.setOnClickListener(null);
    viewRelLayout = null;
  }
}
