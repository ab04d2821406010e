/*
 * Binds CommunityManagementActivity's views and clicks. The constructor looks up each id in the
 * source view and assigns the activity's fields through type-checked casts. For twelve of those
 * views it also installs a debounced listener that passes the tapped view to onViewClicked, which
 * receives them all and can only tell them apart by id. unbind nulls the activity's fields, then
 * detaches the listeners, and throws on a second call.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class CommunityManagementActivity_ViewBinding implements Unbinder {
  private CommunityManagementActivity target;

  /**
   * Kept apart from target.ivBack so the listener can still be removed after that field has been
   * nulled in unbind; the other eleven click-view fields exist for the same reason.
   */
  private View linBackClickView;

  private View addCommunityMoreClickView;

  private View exitCommunityClickView;

  private View followTaClickView;

  private View meCommunityMoreClickView;

  private View logoCommunityClickView;

  private View nameCommunityEditClickView;

  private View contentCommunityEditClickView;

  private View memberManagementClickView;

  private View editNoticeClickView;

  private View applicationForEntryClickView;

  private View deleteClubClickView;

  /**
   * The one-argument form searches the decor view of the activity's window, so setContentView must
   * already have run.
   */
  public CommunityManagementActivity_ViewBinding(CommunityManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call onViewClicked on it.
   */
  public CommunityManagementActivity_ViewBinding(final CommunityManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // The message names the field and the method, and it appears in the error thrown if lin_back
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout, so a layout that changes lin_back's
    // type fails here at bind time, not at first use.
    target.ivBack = Utils.castView(view, R.id.lin_back, "field 'ivBack'", LinearLayout.class);
    linBackClickView = view;
    // The debounced listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is display-only: it is bound and typed, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_add_community_more, "field 'tvAddCommunityMore' and method 'onViewClicked'");
    target.tvAddCommunityMore = Utils.castView(view, com.landalix.mobile.R.id.tv_add_community_more, "field 'tvAddCommunityMore'", TextView.class);
    addCommunityMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable id repeats the same three steps: find it, cast it to the field's type, then
    // store the view and attach a forwarding listener.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_exit_community, "field 'tvExitCommunity' and method 'onViewClicked'");
    target.tvExitCommunity = Utils.castView(view, com.landalix.mobile.R.id.tv_exit_community, "field 'tvExitCommunity'", TextView.class);
    exitCommunityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_follow_ta, "field 'tvFollowTa' and method 'onViewClicked'");
    target.tvFollowTa = Utils.castView(view, com.landalix.mobile.R.id.tv_follow_ta, "field 'tvFollowTa'", TextView.class);
    followTaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_me_community_more, "field 'tvMeCommunityMore' and method 'onViewClicked'");
    target.tvMeCommunityMore = Utils.castView(view, com.landalix.mobile.R.id.tv_me_community_more, "field 'tvMeCommunityMore'", TextView.class);
    meCommunityMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo is cast to ImageView, unlike the TextView casts around it, so the layout must
    // declare it with that type.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.iv_logo_community, "field 'ivLogoCommunity' and method 'onViewClicked'");
    target.ivLogoCommunity = Utils.castView(view, com.landalix.mobile.R.id.iv_logo_community, "field 'ivLogoCommunity'", ImageView.class);
    logoCommunityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit labels, for name and content, both reach the same onViewClicked and pass their
    // own view so it can be matched by id.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_name_community_edit, "field 'tvNameCommunityEdit' and method 'onViewClicked'");
    target.tvNameCommunityEdit = Utils.castView(view, com.landalix.mobile.R.id.tv_name_community_edit, "field 'tvNameCommunityEdit'", TextView.class);
    nameCommunityEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_content_community_edit, "field 'tvContentCommunityEdit' and method 'onViewClicked'");
    target.tvContentCommunityEdit = Utils.castView(view, com.landalix.mobile.R.id.tv_content_community_edit, "field 'tvContentCommunityEdit'", TextView.class);
    contentCommunityEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_member_management, "field 'tvMemberManagement' and method 'onViewClicked'");
    target.tvMemberManagement = Utils.castView(view, com.landalix.mobile.R.id.tv_member_management, "field 'tvMemberManagement'", TextView.class);
    memberManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_edit_notice, "field 'tvEditNotice' and method 'onViewClicked'");
    target.tvEditNotice = Utils.castView(view, com.landalix.mobile.R.id.tv_edit_notice, "field 'tvEditNotice'", TextView.class);
    editNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relBg sits among the click handlers but gets no listener of its own.
    target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    // Like every lookup here, this one fails at bind time if tv_application_for_entry is missing,
    // so the whole screen cannot open without it.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_application_for_entry, "field 'tvApplicationForEntry' and method 'onViewClicked'");
    target.tvApplicationForEntry = Utils.castView(view, com.landalix.mobile.R.id.tv_application_for_entry, "field 'tvApplicationForEntry'", TextView.class);
    applicationForEntryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views, from ivAddClubLogo through linMyManagementClub, are only looked up and
    // typed; none of them forwards clicks.
    target.ivAddClubLogo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_addClub_logo, "field 'ivAddClubLogo'", ImageView.class);
    target.tvAddClubName = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_addClub_name, "field 'tvAddClubName'", TextView.class);
    target.tvMyClubNo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_my_club_no, "field 'tvMyClubNo'", TextView.class);
    target.relMyAddClub = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_my_add_club, "field 'relMyAddClub'", RelativeLayout.class);
    target.tvManagement = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_management, "field 'tvManagement'", TextView.class);
    target.tvMyManagementClubNo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_my_management_club_no, "field 'tvMyManagementClubNo'", TextView.class);
    target.relMyManagementClub = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_my_management_club, "field 'relMyManagementClub'", RelativeLayout.class);
    target.linMyManagementClub = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.lin_my_management_club, "field 'linMyManagementClub'", LinearLayout.class);
    // tv_deleteClub is the last of the twelve clickable views.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_deleteClub, "field 'tvDeleteClub' and method 'onViewClicked'");
    target.tvDeleteClub = Utils.castView(view, com.landalix.mobile.R.id.tv_deleteClub, "field 'tvDeleteClub'", TextView.class);
    deleteClubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView with no listener, so a tap on it does not reach onViewClicked through
    // this binding.
    target.ivDeleteClub = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_deleteClub, "field 'ivDeleteClub'", ImageView.class);
    // Like lin_back, this id comes from the imported R class rather than com.landalix.mobile.R.
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityManagementActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated call throw
    // "Bindings already cleared." instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, display-only ones included, so the
    // activity keeps no view references after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAddCommunityMore = null;
    target.tvExitCommunity = null;
    target.tvFollowTa = null;
    target.tvMeCommunityMore = null;
    target.ivLogoCommunity = null;
    target.tvNameCommunityEdit = null;
    target.tvContentCommunityEdit = null;
    target.tvMemberManagement = null;
    target.tvEditNotice = null;
    target.relBg = null;
    target.tvApplicationForEntry = null;
    target.ivAddClubLogo = null;
    target.tvAddClubName = null;
    target.tvMyClubNo = null;
    target.relMyAddClub = null;
    target.tvManagement = null;
    target.tvMyManagementClubNo = null;
    target.relMyManagementClub = null;
    target.linMyManagementClub = null;
    target.tvDeleteClub = null;
    target.ivDeleteClub = null;
    target.tvMessageSize = null;

    // Listeners are detached through the views stored in this binding, because the activity's
    // fields were already nulled above; each view reference is then dropped.
    linBackClickView.setOnClickListener(null);
    linBackClickView = null;
    addCommunityMoreClickView.setOnClickListener(null);
    addCommunityMoreClickView = null;
    exitCommunityClickView.setOnClickListener(null);
    exitCommunityClickView = null;
    followTaClickView.setOnClickListener(null);
    followTaClickView = null;
    meCommunityMoreClickView.setOnClickListener(null);
    meCommunityMoreClickView = null;
    logoCommunityClickView.setOnClickListener(null);
    logoCommunityClickView = null;
    nameCommunityEditClickView.setOnClickListener(null);
    nameCommunityEditClickView = null;
    contentCommunityEditClickView.setOnClickListener(null);
    contentCommunityEditClickView = null;
    memberManagementClickView.setOnClickListener(null);
    memberManagementClickView = null;
    editNoticeClickView.setOnClickListener(null);
    editNoticeClickView = null;
    applicationForEntryClickView.setOnClickListener(null);
    applicationForEntryClickView = null;
    // A clickable view added to the constructor needs its own detach-and-null pair here as well,
    // or its listener keeps a reference to the activity.
    deleteClubClickView.setOnClickListener(null);
    deleteClubClickView = null;
  }
}
