/*
 * Binds the sign-in screen's views into fields of a SignInActivity and clears them again. A
 * constructor takes an explicit root view, or falls back to the activity's window decor view. It
 * then looks up each view by id and casts it to its field's type. unbind() later nulls the same
 * seven fields and drops the stored target, so it can succeed only once per binding object.
 */
package com.landalix.mobile.module.mine.sign_tasks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.TitleBarView;
import com.landalix.mobile.zwcalendar.ZWCalendarView;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The decor view is the root searched for every id, so this form only works once the activity's
   * content view is in place.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change shows up here rather than as a later null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvCalendarShow = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_calendar_show, "field 'tvCalendarShow'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.calendarView, "field 'calendarView'", ZWCalendarView.class);
    target.immediatelySignIn = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.immediately_sign_in, "field 'immediatelySignIn'", TextView.class);
    target.tvSupplementary = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_supplementary, "field 'tvSupplementary'", TextView.class);
    target.tvCheckDays = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_check_days, "field 'tvCheckDays'", TextView.class);
    target.tvSignOver = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_sign_over, "field 'tvSignOver'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Reading and then clearing the stored target makes a second unbind() throw instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCalendarShow = null;
    target.calendarView = null;
    target.immediatelySignIn = null;
    target.tvSupplementary = null;
    target.tvCheckDays = null;
    target.tvSignOver = null;
  }
}
