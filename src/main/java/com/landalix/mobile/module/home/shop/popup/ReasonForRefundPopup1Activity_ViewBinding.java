/*
 * Connects ReasonForRefundPopup1Activity to its layout. The constructor fills the activity's six
 * icon fields and six text fields from views under source. It gives the close text and six row
 * views debounced listeners that all call the same onViewClicked(View) with the tapped view.
 * unbind() reverses this only once: it clears the target reference first, then nulls the twelve
 * fields and removes the seven listeners.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ReasonForRefundPopup1Activity_ViewBinding implements Unbinder {
  private ReasonForRefundPopup1Activity target;

  private View viewTvClose;

  private View viewRel1;

  private View viewRel2;

  private View viewRel3;

  private View viewRel4;

  private View viewRel5;

  private View viewRel6;

  public ReasonForRefundPopup1Activity_ViewBinding(ReasonForRefundPopup1Activity target) {
    // Looks the views up under the window's decor view, so setContentView must have run before
    // this; a required view that is absent makes its look-up throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReasonForRefundPopup1Activity_ViewBinding(final ReasonForRefundPopup1Activity target, View source) {
    this.target = target;

    View view;
    // Each id must exist and be of the stated class; the quoted text names the field in the error
    // raised when it isn't.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    // Held so unbind() can remove this listener later.
    viewTvClose = view;
    // Debounced so a burst of quick taps gives one call; the tapped view is passed on so one
    // handler can serve all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six rows share the close text's handler; only the view passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.rel_1, "method 'onViewClicked'");
    viewRel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_2, "method 'onViewClicked'");
    viewRel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_3, "method 'onViewClicked'");
    viewRel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_4, "method 'onViewClicked'");
    viewRel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_5, "method 'onViewClicked'");
    viewRel5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_6, "method 'onViewClicked'");
    viewRel6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReasonForRefundPopup1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second unbind() finds null above and throws instead of
    // clearing twice.
    this.target = null;

    // After these assignments the activity no longer holds any of its bound views.
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.iv5 = null;
    target.tv5 = null;
    target.iv6 = null;
    target.tv6 = null;

    // Taking each listener off ends its reference to the activity; the field is then cleared so
    // this object holds no views either.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewRel1.setOnClickListener(null);
    viewRel1 = null;
    viewRel2.setOnClickListener(null);
    viewRel2 = null;
    viewRel3.setOnClickListener(null);
    viewRel3 = null;
    viewRel4.setOnClickListener(null);
    viewRel4 = null;
    viewRel5.setOnClickListener(null);
    viewRel5 = null;
    viewRel6.setOnClickListener(null);
    viewRel6 = null;
  }
}
