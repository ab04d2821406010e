/*
 * Fills the seventeen view fields of SquareAdapter.ViewHolderPost from one post item layout and
 * empties them again on unbind. The constructor resolves each id within source in the order
 * written, casting to the class passed with it. lineView is left as an uncast View. unbind may be
 * called once, and the private target reference records whether it already ran.
 */
package com.landalix.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.RoundImageView;
import com.landalix.mobile.widget.ThreeGrideView;

public class SquareAdapter$ViewHolderPost_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null on the first unbind.
   */
  private SquareAdapter.ViewHolderPost target;

  public SquareAdapter$ViewHolderPost_ViewBinding(SquareAdapter.ViewHolderPost target, View source) {
    this.target = target;

    // Every lookup is mandatory. A missing id or mismatched type raises IllegalStateException with
    // the quoted description, and fields bound before it remain set.
    target.time = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_time_text, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'name'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'follow'", ImageView.class);
    target.neighbor = Utils.findRequiredViewAsType(source, R.id.iv_neighbor, "field 'neighbor'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.riv_head_image, "field 'head'", RoundImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_like_image, "field 'like'", ImageView.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_like_text, "field 'likeNumber'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_more_image, "field 'more'", ImageView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_comment_text, "field 'commentNumber'", TextView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_community_text, "field 'communityName'", TextView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_title_text, "field 'postTitle'", TextView.class);
    // Ids with the forum_post prefix belong to this layout alone. Ids without that prefix are
    // shared with the other holders' lookups.
    target.postImage = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_images, "field 'postImage'", ThreeGrideView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_post_share_image, "field 'share'", ImageView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'browseCount'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'typeName'", TextView.class);
    target.styleNameEn = Utils.findRequiredViewAsType(source, R.id.tv_style_en, "field 'styleNameEn'", TextView.class);
    // Only existence is checked here, so any View subclass satisfies it.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    SquareAdapter.ViewHolderPost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer refers to the holder even while the
    // holder's fields are being reset.
    this.target = null;

    // All seventeen bound fields are reset, mirroring the constructor.
    target.time = null;
    target.name = null;
    target.follow = null;
    target.neighbor = null;
    target.head = null;
    target.like = null;
    target.likeNumber = null;
    target.more = null;
    target.commentNumber = null;
    target.communityName = null;
    target.postTitle = null;
    target.postImage = null;
    target.share = null;
    target.browseCount = null;
    target.typeName = null;
    target.styleNameEn = null;
    target.lineView = null;
  }
}
