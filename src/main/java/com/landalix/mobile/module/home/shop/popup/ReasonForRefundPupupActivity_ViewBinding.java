/*
 * Connects ReasonForRefundPupupActivity to its layout. The constructor fills four icon and four
 * text fields and gives four row views and the close text debounced listeners that all call
 * onViewClicked(View) with the tapped view. unbind() may run only once: it nulls target first so a
 * repeat throws IllegalStateException, then clears the eight fields and removes the five
 * listeners.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ReasonForRefundPupupActivity_ViewBinding implements Unbinder {
  private ReasonForRefundPupupActivity target;

  private View viewRel1;

  private View viewRel2;

  private View viewRel3;

  private View viewRel4;

  private View viewTvClose;

  public ReasonForRefundPupupActivity_ViewBinding(ReasonForRefundPupupActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReasonForRefundPupupActivity_ViewBinding(final ReasonForRefundPupupActivity target, View source) {
    this.target = target;

    View view;
    // Each required look-up throws when the id is absent or of another class; the quoted text
    // names the field in that error.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    // All five click targets share one handler, which is given the tapped view so it can tell the
    // rows and the close text apart.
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
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReasonForRefundPupupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind() fail at the check above.
    this.target = null;

    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;

    // Listeners are removed before the fields are cleared, since the fields are the only handles
    // to these views here.
    viewRel1.setOnClickListener(null);
    viewRel1 = null;
    viewRel2.setOnClickListener(null);
    viewRel2 = null;
    viewRel3.setOnClickListener(null);
    viewRel3 = null;
    viewRel4.setOnClickListener(null);
    viewRel4 = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
