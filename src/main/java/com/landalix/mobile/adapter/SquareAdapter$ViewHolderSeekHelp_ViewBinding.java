/*
 * Binds twenty-one view fields of SquareAdapter.ViewHolderSeekHelp to the views of a seek-help
 * item layout and releases them in unbind. Besides the like, comment and share views, it resolves
 * an image-count layout and a resolve-status text and icon. The sex icon id comes from
 * com.asdfghjjkk.superiordiaryokdsakd.R, while the rest come from com.landalix.mobile.R. target is
 * the only state, and unbind may run once.
 */
package com.landalix.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.RoundImageView;
import com.landalix.mobile.widget.ThreeGrideView;

public class SquareAdapter$ViewHolderSeekHelp_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, after which a second unbind throws.
   */
  private SquareAdapter.ViewHolderSeekHelp target;

  public SquareAdapter$ViewHolderSeekHelp_ViewBinding(SquareAdapter.ViewHolderSeekHelp target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the view is absent or
    // not the expected class. A throw midway leaves the earlier fields set on target.
    target.seekHelpImage = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_like_image, "field 'seekHelpImage'", ImageView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_like_text, "field 'likeText'", TextView.class);
    target.commentImage = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_comment_image, "field 'commentImage'", ImageView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_comment_text, "field 'commentText'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_share_image, "field 'shareImage'", ImageView.class);
    target.threeGrideView = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_images, "field 'threeGrideView'", ThreeGrideView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_title_text, "field 'text'", TextView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'browseCount'", TextView.class);
    // The cast requires the ll_image_num view to be a LinearLayout or a subclass of it.
    target.imgNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'imgNumLayout'", LinearLayout.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'imgNum'", TextView.class);
    target.resolveStatusText = Utils.findRequiredViewAsType(source, R.id.tv_resolve_status, "field 'resolveStatusText'", TextView.class);
    target.resolveStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_resolve_status, "field 'resolveStatusImg'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.riv_head_image, "field 'head'", RoundImageView.class);
    // This id is resolved through the other R class. The lookup compares only the integer id, so
    // that value must match a view in this layout.
    target.sex = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_head_sex, "field 'sex'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'name'", TextView.class);
    target.neighbor = Utils.findRequiredViewAsType(source, R.id.iv_neighbor, "field 'neighbor'", ImageView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'follow'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'typeName'", TextView.class);
    target.styleNameEn = Utils.findRequiredViewAsType(source, R.id.tv_style_en, "field 'styleNameEn'", TextView.class);
    // lineView only needs to exist and is not cast.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.time = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_seek_help_time_text, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareAdapter.ViewHolderSeekHelp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, through the local copy, so a repeat call reaches the guard.
    this.target = null;

    // All twenty-one bound fields are reset in the order they were bound.
    target.seekHelpImage = null;
    target.likeText = null;
    target.commentImage = null;
    target.commentText = null;
    target.shareImage = null;
    target.threeGrideView = null;
    target.text = null;
    target.browseCount = null;
    target.imgNumLayout = null;
    target.imgNum = null;
    target.resolveStatusText = null;
    target.resolveStatusImg = null;
    target.head = null;
    target.sex = null;
    target.name = null;
    target.neighbor = null;
    target.follow = null;
    target.typeName = null;
    target.styleNameEn = null;
    target.lineView = null;
    target.time = null;
  }
}
