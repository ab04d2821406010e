/*
 * Connects CallServiceActivity's title, message box, phone box and background to its layout, and
 * sends taps on the back row and the send icon to onViewClicked. The two clickable views get no
 * field in the activity. They are kept only here, so unbind can take their listeners off after
 * nulling the four fields.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds CallServiceActivity's title, text, phone and background, and back and send to
 * onViewClicked (written by hand in the shape of the generated bindings beside it).
 */
public class CallServiceActivity_ViewBinding implements Unbinder {
  private CallServiceActivity target;

  private View linBackView;

  private View ivCommitView;

  public CallServiceActivity_ViewBinding(CallServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallServiceActivity_ViewBinding(final CallServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    // The back row's id is taken from the other R class, named in full, so that resource set must
    // hold lin_back in the inflated layout; the rest use the imported R.
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onViewClicked'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Send shares onViewClicked with back, so the activity tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_commit, "method 'onViewClicked'");
    ivCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.editPhone = null;
    target.relBg = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
    ivCommitView.setOnClickListener(null);
    ivCommitView = null;
  }
}
