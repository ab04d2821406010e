/*
 * Looks up the order form's views by id, stores them into the activity's fields, and routes taps
 * on the commit button, the two payment rows and the back area to one onClick(View), which
 * receives the tapped view to tell them apart. The four holder fields keep the clickable views so
 * unbind can still detach their listeners after the activity's fields are nulled. Construction
 * must come after the layout is set, and unbind may run only once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds the annotated fields of CreateActivityOrderActivity and its clicks
 * (written by hand in the shape of the generated bindings beside it).
 */
public class CreateActivityOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private CreateActivityOrderActivity target;

  /**
   * Kept apart from target.tvCommit because unbind nulls the activity's fields first and still
   * needs this view to remove its listener.
   */
  private View viewTvCommit;

  private View viewRelZfb;

  private View viewRelWx;

  private View viewLinBack;

  /**
   * Must run on the main thread; lookups start at the window's decor view, so every id below must
   * already be in the activity's content.
   */
  @UiThread
  public CreateActivityOrderActivity_ViewBinding(CreateActivityOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivityOrderActivity_ViewBinding(CreateActivityOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout change fails here rather than later as a null.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.ivZfbCheck = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'ivZfbCheck'", ImageView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // Commit is both a field and a click target, so it is fetched untyped once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on commit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_zfb, "field 'relZfb' and method 'onClick'");
    target.relZfb = Utils.castView(view, R.id.rel_zfb, "field 'relZfb'", RelativeLayout.class);
    viewRelZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_wx, "field 'relWx' and method 'onClick'");
    target.relWx = Utils.castView(view, R.id.rel_wx, "field 'relWx'", RelativeLayout.class);
    viewRelWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.tvMess = Utils.findRequiredViewAsType(source, R.id.tv_mess, "field 'tvMess'", TextView.class);
    // The back area is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    viewLinBack = view;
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
    CreateActivityOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call throws above instead of touching released
    // views.
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.ivZfbCheck = null;
    target.ivWxCheck = null;
    target.tvPrice = null;
    target.tvAllPrice = null;
    target.tvCommit = null;
    target.linPay = null;
    target.relZfb = null;
    target.ivZfb = null;
    target.relWx = null;
    target.ivWx = null;
    target.tvActivityName = null;
    target.tvMess = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep it reachable.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewRelZfb.setOnClickListener(null);
    viewRelZfb = null;
    viewRelWx.setOnClickListener(null);
    viewRelWx = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
