/*
 * Binds nineteen view fields of SquareAdapter.ViewHolderStuff to a stuff item layout, including a
 * price text, and clears them on unbind. Ids with the forum_stuff prefix belong to this layout.
 * Unprefixed ones such as tv_buyer, iv_follow and view_line are shared with the other holders'
 * lookups. Lookup happens once in the constructor, and unbind reverses it once; a second call
 * throws.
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

public class SquareAdapter$ViewHolderStuff_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind, and the null check in unbind relies on it.
   */
  private SquareAdapter.ViewHolderStuff target;

  public SquareAdapter$ViewHolderStuff_ViewBinding(SquareAdapter.ViewHolderStuff target,
      View source) {
    this.target = target;

    // A missing or mistyped view throws IllegalStateException citing the quoted field. Fields set
    // before the failure stay on target.
    target.time = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_time_text, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'name'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'follow'", ImageView.class);
    target.neighbor = Utils.findRequiredViewAsType(source, R.id.iv_neighbor, "field 'neighbor'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.riv_head_image, "field 'head'", RoundImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_title_text, "field 'content'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_images, "field 'images'", ThreeGrideView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_like_image, "field 'like'", ImageView.class);
    // iv_head_sex is taken from com.asdfghjjkk.superiordiaryokdsakd.R, not com.landalix.mobile.R
    // like its neighbours.
    target.sex = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_head_sex, "field 'sex'", ImageView.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_like_text, "field 'likeNumber'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_more_image, "field 'more'", ImageView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_comment_text, "field 'commentNumber'", TextView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_community_text, "field 'communityName'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_stuff_share_image, "field 'share'", ImageView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'browseCount'", TextView.class);
    // tv_price is looked up only by this holder among those here.
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'typeName'", TextView.class);
    target.styleNameEn = Utils.findRequiredViewAsType(source, R.id.tv_style_en, "field 'styleNameEn'", TextView.class);
    // Not cast, so any view under view_line passes.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    SquareAdapter.ViewHolderStuff target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference before clearing the fields, using the local copy.
    this.target = null;

    // Every one of the nineteen bound fields is set to null, so the holder keeps no views.
    target.time = null;
    target.name = null;
    target.follow = null;
    target.neighbor = null;
    target.head = null;
    target.content = null;
    target.images = null;
    target.like = null;
    target.sex = null;
    target.likeNumber = null;
    target.more = null;
    target.commentNumber = null;
    target.communityName = null;
    target.share = null;
    target.browseCount = null;
    target.price = null;
    target.typeName = null;
    target.styleNameEn = null;
    target.lineView = null;
  }
}
