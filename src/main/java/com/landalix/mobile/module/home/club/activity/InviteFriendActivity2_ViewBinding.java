/*
 * Binds InviteFriendActivity2's three numbered buttons, copy and back controls, invite code text,
 * two invite code panels and a layout, and routes all six clickable views to onViewClicked(View).
 * Each clickable view is found once, cast into its field and kept in its own holder, so unbind can
 * detach its listener after the fields are cleared. Construction must follow setting the layout,
 * and unbind may run only once.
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

/**
 * Binds the annotated fields and clicks of InviteFriendActivity2
 * (written by hand in the shape of the generated bindings beside it).
 */
public class InviteFriendActivity2_ViewBinding implements Unbinder {
  private InviteFriendActivity2 target;

  /**
   * One holder per clickable view; unbind relies on all six being set, which holds because every
   * lookup in the constructor either succeeds or throws.
   */
  private View butTen1View;
  private View butTen2View;
  private View butTen3View;
  private View butCopyView;
  private View ivFBackView;
  private View relFInviteCode1View;

  /**
   * Lookups start from the decor view, so every id below has to be in the activity's content.
   */
  public InviteFriendActivity2_ViewBinding(InviteFriendActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity2_ViewBinding(final InviteFriendActivity2 target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports what depended on
    // it.
    view = Utils.findRequiredView(source, R.id.but_ten_1, "field 'butTen1' and method 'onViewClicked'");
    target.butTen1 = Utils.castView(view, R.id.but_ten_1, "field 'butTen1'", Button.class);
    butTen1View = view;
    // Each clickable view gets its own debouncing listener that forwards the tapped view, so the
    // handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ten_2, "field 'butTen2' and method 'onViewClicked'");
    target.butTen2 = Utils.castView(view, R.id.but_ten_2, "field 'butTen2'", Button.class);
    butTen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ten_3, "field 'butTen3' and method 'onViewClicked'");
    target.butTen3 = Utils.castView(view, R.id.but_ten_3, "field 'butTen3'", Button.class);
    butTen3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_copy, "field 'butCopy' and method 'onViewClicked'");
    // The copy control is cast as TextView, not Button; castView throws only if the layout's view
    // is not a TextView.
    target.butCopy = Utils.castView(view, R.id.but_copy, "field 'butCopy'", TextView.class);
    butCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f_back, "field 'ivFBack' and method 'onViewClicked'");
    target.ivFBack = Utils.castView(view, R.id.iv_f_back, "field 'ivFBack'", ImageView.class);
    ivFBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invite code text is a field only, with no click handler.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_f_invite_code1, "field 'relFInviteCode1' and method 'onViewClicked'");
    target.relFInviteCode1 = Utils.castView(view, R.id.rel_f_invite_code1, "field 'relFInviteCode1'", RelativeLayout.class);
    relFInviteCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second code panel and lin1 are fields only and get no click handler.
    target.relFInviteCode2 = Utils.findRequiredViewAsType(source, R.id.rel_f_invite_code2, "field 'relFInviteCode2'", RelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields so a second unbind throws above.
    this.target = null;

    target.butTen1 = null;
    target.butTen2 = null;
    target.butTen3 = null;
    target.butCopy = null;
    target.ivFBack = null;
    target.tvInviteCode = null;
    target.relFInviteCode1 = null;
    target.relFInviteCode2 = null;
    target.lin1 = null;

    // Listeners are removed one by one so no view keeps a reference to the activity through its
    // anonymous listener.
    butTen1View.setOnClickListener(null);
    butTen1View = null;
    butTen2View.setOnClickListener(null);
    butTen2View = null;
    butTen3View.setOnClickListener(null);
    butTen3View = null;
    butCopyView.setOnClickListener(null);
    butCopyView = null;
    ivFBackView.setOnClickListener(null);
    ivFBackView = null;
    relFInviteCode1View.setOnClickListener(null);
    relFInviteCode1View = null;
  }
}
