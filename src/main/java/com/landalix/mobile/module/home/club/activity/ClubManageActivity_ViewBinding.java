/*
 * Binds ClubManageActivity's sixteen fields from its layout and gives nine views one shared
 * debouncing listener that calls onViewClicked with the tapped view. The fields are filled first.
 * Then the click ids are walked in order, and each view is found and kept in clickViews, which
 * unbind uses to take the listeners off after nulling the fields. Two of the views, the exit row
 * and the member row, are both fields and click targets, so they are found twice.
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

import com.landalix.mobile.R;

/**
 * Binds ClubManageActivity's fields and its nine clicks, all to onViewClicked (written by hand in
 * the shape of the generated bindings beside it).
 */
public class ClubManageActivity_ViewBinding implements Unbinder {
  private ClubManageActivity target;

  /**
   * Holds the clicked views in the same order as the ids array in the constructor, so entry i is
   * the view for ids[i]. It exists only so unbind can remove the listener.
   */
  private View[] clickViews;

  public ClubManageActivity_ViewBinding(ClubManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubManageActivity_ViewBinding(final ClubManageActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvClubNotice = Utils.findRequiredViewAsType(source, R.id.tv_club_notice, "field 'tvClubNotice'", TextView.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    // The field named tvNull is bound to ll_null as a LinearLayout; the type in the call must
    // match the layout or binding throws.
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'tvNull'", LinearLayout.class);
    target.linClub = Utils.findRequiredViewAsType(source, R.id.lin_club, "field 'linClub'", RelativeLayout.class);
    target.linExitClub = Utils.findRequiredViewAsType(source, R.id.lin_exit_club, "field 'linExitClub'", LinearLayout.class);
    target.linShezhang = Utils.findRequiredViewAsType(source, R.id.lin_shezhang, "field 'linShezhang'", LinearLayout.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
    target.linMember = Utils.findRequiredViewAsType(source, R.id.lin_member, "field 'linMember'", LinearLayout.class);
    target.linClubMenber = Utils.findRequiredViewAsType(source, R.id.lin_club_menber, "field 'linClubMenber'", LinearLayout.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Adding a clickable view means adding its id here, because this array sets both the lookups
    // and the size of clickViews, here nine.
    int[] ids = {R.id.lin_back, R.id.lin_club1, R.id.lin_club_gl, R.id.lin_club_sq, R.id.lin_club_xt,
        R.id.lin_club_cj, R.id.lin_exit_club, R.id.lin_club_menber, R.id.lin_club_bg};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws on an id missing from the layout, leaving the earlier views
      // already holding the listener and the rest unbound.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    ClubManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relBg = null;
    target.tvContent = null;
    target.tvClubNotice = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.tvMessageSize = null;
    target.tvNull = null;
    target.linClub = null;
    target.linExitClub = null;
    target.linShezhang = null;
    target.ivHeadIcon = null;
    target.tvClubName = null;
    target.linMember = null;
    target.linClubMenber = null;

    // Every stored view has its listener removed, including lin_exit_club and lin_club_menber,
    // whose fields were nulled just above.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
