/*
 * Binds InviteFriendActivity1's views by id and sends their clicks to onViewClicked.
 * ButterKnife.bind(this) in the activity creates this object. The constructor looks up each
 * required view, casts it into the matching target field and, for the six clickable views,
 * installs a click listener and keeps a reference to the view. unbind releases everything and may
 * run only once. It nulls the target and every field, then detaches the stored listeners.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class InviteFriendActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InviteFriendActivity1 target;

  /**
   * These six views are kept only so unbind can remove their click listeners. Views with no click
   * binding are not stored here.
   */
  private View ivFBackView;
  private View butCopyView;
  private View relFInviteCode1View;
  private View butTen1View;
  private View butOne1View;
  private View butFive1View;

  public InviteFriendActivity1_ViewBinding(InviteFriendActivity1 target) {
    // With no explicit source, ids are resolved against the window's decor view, which covers the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity1_ViewBinding(final InviteFriendActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message names the field and method in this
    // string if the layout has no view with this id. The layout therefore must contain every bound
    // id.
    view = Utils.findRequiredView(source, R.id.iv_f_back, "field 'ivFBack' and method 'onViewClicked'");
    target.ivFBack = Utils.castView(view, R.id.iv_f_back, "field 'ivFBack'", ImageView.class);
    ivFBackView = view;
    // The debouncing listener drops clicks that come too soon after a previous one, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and type-checked in one step, and no reference to
    // them is kept.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_copy, "field 'butCopy' and method 'onViewClicked'");
    target.butCopy = Utils.castView(view, R.id.but_copy, "field 'butCopy'", TextView.class);
    butCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_f_invite_code1, "field 'relFInviteCode1' and method 'onViewClicked'");
    target.relFInviteCode1 = Utils.castView(view, R.id.rel_f_invite_code1, "field 'relFInviteCode1'", RelativeLayout.class);
    relFInviteCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relFInviteCode2 = Utils.findRequiredViewAsType(source, R.id.rel_f_invite_code2, "field 'relFInviteCode2'", RelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.butTen2 = Utils.findRequiredViewAsType(source, R.id.but_ten_2, "field 'butTen2'", Button.class);
    view = Utils.findRequiredView(source, R.id.but_ten_1, "field 'butTen1' and method 'onViewClicked'");
    target.butTen1 = Utils.castView(view, R.id.but_ten_1, "field 'butTen1'", Button.class);
    butTen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.butTen3 = Utils.findRequiredViewAsType(source, R.id.but_ten_3, "field 'butTen3'", Button.class);
    target.butOne2 = Utils.findRequiredViewAsType(source, R.id.but_one_2, "field 'butOne2'", Button.class);
    view = Utils.findRequiredView(source, R.id.but_one_1, "field 'butOne1' and method 'onViewClicked'");
    target.butOne1 = Utils.castView(view, R.id.but_one_1, "field 'butOne1'", Button.class);
    butOne1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.butFive2 = Utils.findRequiredViewAsType(source, R.id.but_five_2, "field 'butFive2'", Button.class);
    view = Utils.findRequiredView(source, R.id.but_five_1, "field 'butFive1' and method 'onViewClicked'");
    target.butFive1 = Utils.castView(view, R.id.but_five_1, "field 'butFive1'", Button.class);
    butFive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity1 target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.ivFBack = null;
    target.tvInviteCode = null;
    target.butCopy = null;
    target.relFInviteCode1 = null;
    target.relFInviteCode2 = null;
    target.lin1 = null;
    target.butTen2 = null;
    target.butTen1 = null;
    target.butTen3 = null;
    target.butOne2 = null;
    target.butOne1 = null;
    target.butFive2 = null;
    target.butFive1 = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    ivFBackView.setOnClickListener(null);
    ivFBackView = null;
    butCopyView.setOnClickListener(null);
    butCopyView = null;
    relFInviteCode1View.setOnClickListener(null);
    relFInviteCode1View = null;
    butTen1View.setOnClickListener(null);
    butTen1View = null;
    butOne1View.setOnClickListener(null);
    butOne1View = null;
    butFive1View.setOnClickListener(null);
    butFive1View = null;
  }
}
