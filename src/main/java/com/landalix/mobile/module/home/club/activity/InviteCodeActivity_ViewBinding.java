/*
 * Binds InviteCodeActivity's close icon, code input and confirm button, and sends taps on close
 * and confirm to one onViewClicked(View), which receives the tapped view to tell them apart;
 * unbind releases all of it once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds the annotated fields and clicks of InviteCodeActivity
 * (written by hand in the shape of the generated bindings beside it).
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * These two keep the clickable views so unbind can detach their listeners after the matching
   * fields are nulled.
   */
  private View ivFColseView;
  private View tvFOkView;

  /**
   * Lookups start from the decor view, so the activity's content must already be set.
   */
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing; castView
    // throws too if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_f_colse, "field 'ivFColse' and method 'onViewClicked'");
    target.ivFColse = Utils.castView(view, R.id.iv_f_colse, "field 'ivFColse'", ImageView.class);
    ivFColseView = view;
    // Debounced, so a double tap on close or confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFCode = Utils.findRequiredViewAsType(source, R.id.ed_f_code, "field 'edFCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_f_ok, "field 'tvFOk' and method 'onViewClicked'");
    target.tvFOk = Utils.castView(view, R.id.tv_f_ok, "field 'tvFOk'", TextView.class);
    tvFOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of working on released fields.
    this.target = null;

    target.ivFColse = null;
    target.edFCode = null;
    target.tvFOk = null;

    ivFColseView.setOnClickListener(null);
    ivFColseView = null;
    tvFOkView.setOnClickListener(null);
    tvFOkView = null;
  }
}
