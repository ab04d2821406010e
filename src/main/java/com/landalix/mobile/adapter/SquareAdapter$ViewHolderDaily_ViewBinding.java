/*
 * Wires the thirteen view fields of a SquareAdapter.ViewHolderDaily to child views of one daily
 * item layout, and later releases them. The constructor looks up each id inside source and assigns
 * the result straight onto the holder, so those holder fields cannot be private. The target
 * reference is the only state this class keeps. unbind undoes the work once, and a second call
 * fails.
 */
package com.landalix.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.RoundImageView;

public class SquareAdapter$ViewHolderDaily_ViewBinding implements Unbinder {
  /**
   * Holder being populated. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SquareAdapter.ViewHolderDaily target;

  public SquareAdapter$ViewHolderDaily_ViewBinding(SquareAdapter.ViewHolderDaily target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. It throws
    // IllegalStateException naming the quoted field if the view is missing or of another type. A
    // failure partway through leaves the fields bound before it already set on target.
    target.like = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_like_image, "field 'like'", ImageView.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_like_text, "field 'likeNumber'", TextView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_comment_text, "field 'commentNumber'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_share_image, "field 'share'", ImageView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_day, "field 'day'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_time, "field 'time'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_week, "field 'week'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_month, "field 'month'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_head, "field 'head'", RoundImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_image, "field 'image'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_user_name, "field 'user'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_content, "field 'content'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.m_list_item_main_forum_daily_more_image, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    SquareAdapter.ViewHolderDaily target = this.target;
    // Guards against a second unbind. The first call clears the reference, so a repeat throws
    // instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset, so the holder keeps no reference to the
    // looked-up views.
    target.like = null;
    target.likeNumber = null;
    target.commentNumber = null;
    target.share = null;
    target.day = null;
    target.time = null;
    target.week = null;
    target.month = null;
    target.head = null;
    target.image = null;
    target.user = null;
    target.content = null;
    target.more = null;
  }
}
