/*
 * Connects the eighteen view fields of SquareAdapter.ViewHolderFood to child views of a food item
 * layout by id, then clears them on unbind. Most ids carry the food-specific prefix.
 * riv_head_image, iv_head_sex, tv_buyer, iv_neighbor, iv_follow and tv_browse_count are also
 * looked up by other holders here, so each layout using them must keep those ids. The single
 * target reference is the only state, and unbind may run once.
 */
package com.landalix.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.MarkView;
import com.landalix.mobile.widget.RoundImageView;
import com.landalix.mobile.widget.ThreeGrideView;

public class SquareAdapter$ViewHolderFood_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so a null here marks the binding as already released.
   */
  private SquareAdapter.ViewHolderFood target;

  public SquareAdapter$ViewHolderFood_ViewBinding(SquareAdapter.ViewHolderFood target,
      View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or wrongly typed view. They throw
    // IllegalStateException whose message uses the quoted field description, and fields assigned
    // before that point stay set.
    target.likeText = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_like_text, "field 'likeText'", TextView.class);
    target.commentImage = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_comment_image, "field 'commentImage'", ImageView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_comment_text, "field 'commentText'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_share_image, "field 'shareImage'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.riv_head_image, "field 'head'", RoundImageView.class);
    // This id is read from com.asdfghjjkk.superiordiaryokdsakd.R rather than
    // com.landalix.mobile.R. The lookup still matches on its integer value.
    target.sex = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_head_sex, "field 'sex'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'name'", TextView.class);
    target.neighbor = Utils.findRequiredViewAsType(source, R.id.iv_neighbor, "field 'neighbor'", ImageView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'follow'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_location, "field 'location'", TextView.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_location_img, "field 'locationImg'", ImageView.class);
    // MarkView, ThreeGrideView and RoundImageView are app widgets. The cast succeeds only if the
    // layout declares these classes or subclasses of them.
    target.markView = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_mark_view, "field 'markView'", MarkView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_text, "field 'text'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_images, "field 'images'", ThreeGrideView.class);
    target.opera = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_opera_text, "field 'opera'", TextView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'browseCount'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_comment_like_image, "field 'like'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_food_time_text, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareAdapter.ViewHolderFood target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, working through the local copy, so
    // any later call hits the guard above.
    this.target = null;

    // Each of the eighteen fields bound in the constructor is reset, so the holder keeps no view
    // references afterwards.
    target.likeText = null;
    target.commentImage = null;
    target.commentText = null;
    target.shareImage = null;
    target.head = null;
    target.sex = null;
    target.name = null;
    target.neighbor = null;
    target.follow = null;
    target.location = null;
    target.locationImg = null;
    target.markView = null;
    target.text = null;
    target.images = null;
    target.opera = null;
    target.browseCount = null;
    target.like = null;
    target.time = null;
  }
}
