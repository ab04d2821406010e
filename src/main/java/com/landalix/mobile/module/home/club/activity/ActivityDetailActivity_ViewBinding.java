/*
 * Finds each view of the activity detail screen under a source view and stores it in the matching
 * field of the target activity. It also sends clicks on six of those views to the target's single
 * onClick method. The constructor does all of this at once, and unbind undoes it by clearing the
 * target's fields and removing the listeners. A required id that is missing, or a view of the
 * wrong type, stops the binding with an exception that names the field. The six private View
 * fields keep the clickable views so that unbind can still reach them after the target's fields
 * are cleared.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.RoundImageView;
import com.landalix.mobile.widget.TitleBarView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null marks the binding as cleared and makes a
   * second unbind call throw.
   */
  private ActivityDetailActivity target;

  /**
   * Keeps the raw clickable view apart from target.ivBack, so unbind can still remove its listener
   * after the target's field has been nulled; the other five View fields work the same way.
   */
  private View ivBackView;

  private View tvActivityAddressView;

  private View tvCallTelView;

  private View tvLookView;

  private View tvGroupChatView;

  private View tvSignUpNowView;

  /**
   * Searches the window's decor view, so this can only succeed after the activity's content view
   * has been set; before that, the required lookups find nothing and throw.
   */
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched, so a view outside it counts as missing
   * and fails the binding.
   */
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // title_bar is resolved through the imported R, the other ids through com.landalix.mobile.R.
    // Each id must match a view in the inflated layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.ivImgBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_imgBg, "field 'ivImgBg'", ImageView.class);
    // Clickable views are looked up untyped first and cast afterwards, so that the same raw View
    // can be both saved for unbind and given a listener; the description names both the field and
    // the method, so a failure reports both.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.landalix.mobile.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick and pass the clicked view, so the target has to
        // tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.tvEnrollNumber = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_enroll_number, "field 'tvEnrollNumber'", TextView.class);
    target.tvBrowseNumber = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_browse_number, "field 'tvBrowseNumber'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_activityPrice, "field 'tvActivityPrice'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_activityTime, "field 'tvActivityTime'", TextView.class);
    target.tvSignEndTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_signEndTime, "field 'tvSignEndTime'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_activityAddress, "field 'tvActivityAddress' and method 'onClick'");
    target.tvActivityAddress = Utils.castView(view, com.landalix.mobile.R.id.tv_activityAddress, "field 'tvActivityAddress'", TextView.class);
    tvActivityAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linInfo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.lin_info, "field 'linInfo'", LinearLayout.class);
    target.relComment = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvOrganizer = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_organizer, "field 'tvOrganizer'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_creator, "field 'tvCreator'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_call_tel, "field 'tvCallTel' and method 'onClick'");
    target.tvCallTel = Utils.castView(view, com.landalix.mobile.R.id.tv_call_tel, "field 'tvCallTel'", TextView.class);
    tvCallTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relSponsorInfo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_sponsor_info, "field 'relSponsorInfo'", RelativeLayout.class);
    // Four separate image fields are bound, and the layout must contain every one of them or the
    // whole binding fails.
    target.ivImg1 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_img1, "field 'ivImg1'", RoundImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_img2, "field 'ivImg2'", RoundImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_img3, "field 'ivImg3'", RoundImageView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_img4, "field 'ivImg4'", RoundImageView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, com.landalix.mobile.R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linRegistrationPersonnel = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.lin_registration_personnel, "field 'linRegistrationPersonnel'", LinearLayout.class);
    // Bound as a RelativeLayout; if the layout declares a different type under this id, the lookup
    // throws here.
    target.tv1 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_1, "field 'tv1'", RelativeLayout.class);
    target.rclImg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rcl_img, "field 'rclImg'", RecyclerView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_activityContent, "field 'tvActivityContent'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_group_chat, "field 'tvGroupChat' and method 'onClick'");
    target.tvGroupChat = Utils.castView(view, com.landalix.mobile.R.id.tv_group_chat, "field 'tvGroupChat'", TextView.class);
    tvGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the other clickable views: look up, cast, save the raw view, attach the
    // debounced listener.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_sign_up_now, "field 'tvSignUpNow' and method 'onClick'");
    target.tvSignUpNow = Utils.castView(view, com.landalix.mobile.R.id.tv_sign_up_now, "field 'tvSignUpNow'", TextView.class);
    tvSignUpNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the reference to a local and clears the field before any other work, so the binding
    // already reads as cleared while the target's fields are being reset.
    ActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbind; any code
    // that reads these fields afterwards gets null.
    target.titleBar = null;
    target.ivImgBg = null;
    target.ivBack = null;
    target.ivImg = null;
    target.tvActivityName = null;
    target.tvEnrollNumber = null;
    target.tvBrowseNumber = null;
    target.tvActivityPrice = null;
    target.tvActivityTime = null;
    target.tvSignEndTime = null;
    target.tvActivityAddress = null;
    target.linInfo = null;
    target.relComment = null;
    target.ivPhoto = null;
    target.tvOrganizer = null;
    target.tvCreator = null;
    target.tvCallTel = null;
    target.relSponsorInfo = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg4 = null;
    target.tvLook = null;
    target.linRegistrationPersonnel = null;
    target.tv1 = null;
    target.rclImg = null;
    target.tvActivityContent = null;
    target.scroll = null;
    target.tvGroupChat = null;
    target.tvSignUpNow = null;

    // Listeners are removed through the saved raw views, because the target's fields were just
    // nulled; this also drops the anonymous listeners, which each hold a reference to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvActivityAddressView.setOnClickListener(null);
    tvActivityAddressView = null;
    tvCallTelView.setOnClickListener(null);
    tvCallTelView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvGroupChatView.setOnClickListener(null);
    tvGroupChatView = null;
    tvSignUpNowView.setOnClickListener(null);
    tvSignUpNowView = null;
  }
}
