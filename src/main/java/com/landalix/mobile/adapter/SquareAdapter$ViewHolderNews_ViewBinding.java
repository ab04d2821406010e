/*
 * Binds the fourteen view fields of SquareAdapter.ViewHolderNews to views in a news item layout
 * and releases them in unbind. Thirteen fields are found and cast to a concrete widget class.
 * lineView is fetched as a plain View, so any view type under view_line is accepted. The target
 * field is the only state and permits a single unbind.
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

public class SquareAdapter$ViewHolderNews_ViewBinding implements Unbinder {
  private SquareAdapter.ViewHolderNews target;

  public SquareAdapter$ViewHolderNews_ViewBinding(SquareAdapter.ViewHolderNews target,
      View source) {
    this.target = target;

    // A missing view or wrong class throws IllegalStateException citing the quoted field. Fields
    // already found stay assigned on target.
    target.time = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_news_time_text, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'name'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'follow'", ImageView.class);
    // The unprefixed ids here, such as tv_buyer, iv_follow and riv_head_image, are looked up by
    // the other holders too, so each of those layouts must keep them.
    target.head = Utils.findRequiredViewAsType(source, R.id.riv_head_image, "field 'head'", RoundImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_news_title_text, "field 'content'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_news_images, "field 'images'", ThreeGrideView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_news_like_image, "field 'like'", ImageView.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_news_like_text, "field 'likeNumber'", TextView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_news_comment_text, "field 'commentNumber'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_news_share_image, "field 'share'", ImageView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'browseCount'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'typeName'", TextView.class);
    target.styleNameEn = Utils.findRequiredViewAsType(source, R.id.tv_style_en, "field 'styleNameEn'", TextView.class);
    // There is no cast here. findRequiredView only checks that the view exists.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    SquareAdapter.ViewHolderNews target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.name = null;
    target.follow = null;
    target.head = null;
    target.content = null;
    target.images = null;
    target.like = null;
    target.likeNumber = null;
    target.commentNumber = null;
    target.share = null;
    target.browseCount = null;
    target.typeName = null;
    target.styleNameEn = null;
    target.lineView = null;
  }
}
