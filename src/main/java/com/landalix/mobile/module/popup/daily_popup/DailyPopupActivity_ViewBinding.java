/*
 * Connects the daily popup activity to its layout by finding eleven views by id and storing them
 * in the activity's fields. Clicks on the share button, close button and outer layout all go to a
 * single onViewClicked handler, which tells them apart by the view it receives. unbind reverses
 * both steps, nulling the fields and detaching the three listeners.
 */
package com.landalix.mobile.module.popup.daily_popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.RoundImageView;

public class DailyPopupActivity_ViewBinding implements Unbinder {
  private DailyPopupActivity target;

  /**
   * The three clickable views are also kept here, so unbind can still detach their listeners after
   * the activity's fields are nulled.
   */
  private View mDailyPopUpShareView;

  private View mDailyPopUpCloseBtnView;

  private View mDailyPopUpLpView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs or the required lookups throw.
   */
  public DailyPopupActivity_ViewBinding(DailyPopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyPopupActivity_ViewBinding(DailyPopupActivity target, View source) {
    this.target = target;

    View view;
    target.mDailyPopUpDay = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_day, "field 'mDailyPopUpDay'", TextView.class);
    target.mDailyPopUpWeek = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_week, "field 'mDailyPopUpWeek'", TextView.class);
    target.mDailyPopUpMonth = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_month, "field 'mDailyPopUpMonth'", TextView.class);
    target.mDailyPopUpWeather = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_weather, "field 'mDailyPopUpWeather'", TextView.class);
    // The view is first found as a plain View so one reference can be cast into the typed field
    // and also given the click listener. The description names both uses for the error thrown when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.m_daily_pop_up_share, "field 'mDailyPopUpShare' and method 'onViewClicked'");
    target.mDailyPopUpShare = Utils.castView(view, R.id.m_daily_pop_up_share, "field 'mDailyPopUpShare'", ImageView.class);
    mDailyPopUpShareView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDailyPopUpImage = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_image, "field 'mDailyPopUpImage'", ImageView.class);
    target.mDailyPopUpHead = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_head, "field 'mDailyPopUpHead'", RoundImageView.class);
    target.mDailyPopUpUserName = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_user_name, "field 'mDailyPopUpUserName'", TextView.class);
    target.mDailyPopUpContent = Utils.findRequiredViewAsType(source, R.id.m_daily_pop_up_content, "field 'mDailyPopUpContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_daily_pop_up_close_btn, "field 'mDailyPopUpCloseBtn' and method 'onViewClicked'");
    target.mDailyPopUpCloseBtn = Utils.castView(view, R.id.m_daily_pop_up_close_btn, "field 'mDailyPopUpCloseBtn'", ImageView.class);
    mDailyPopUpCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole popup layout is clickable too, so taps on its non-clickable areas also reach
    // onViewClicked, with this layout as the view.
    view = Utils.findRequiredView(source, R.id.m_daily_pop_up_lp, "field 'mDailyPopUpLp' and method 'onViewClicked'");
    target.mDailyPopUpLp = Utils.castView(view, R.id.m_daily_pop_up_lp, "field 'mDailyPopUpLp'", RelativeLayout.class);
    mDailyPopUpLpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyPopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyPopUpDay = null;
    target.mDailyPopUpWeek = null;
    target.mDailyPopUpMonth = null;
    target.mDailyPopUpWeather = null;
    target.mDailyPopUpShare = null;
    target.mDailyPopUpImage = null;
    target.mDailyPopUpHead = null;
    target.mDailyPopUpUserName = null;
    target.mDailyPopUpContent = null;
    target.mDailyPopUpCloseBtn = null;
    target.mDailyPopUpLp = null;

    // The listeners capture the activity, so clearing them stops these views from keeping it
    // reachable after unbind.
    mDailyPopUpShareView.setOnClickListener(null);
    mDailyPopUpShareView = null;
    mDailyPopUpCloseBtnView.setOnClickListener(null);
    mDailyPopUpCloseBtnView = null;
    mDailyPopUpLpView.setOnClickListener(null);
    mDailyPopUpLpView = null;
  }
}
