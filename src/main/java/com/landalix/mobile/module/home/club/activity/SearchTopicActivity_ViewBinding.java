/*
 * Binds SearchTopicActivity's background, title, list and topic input, and wires the back area and
 * the cancel text to onViewClicked(View) through one debouncing listener instance. The two
 * clickable views are held only so unbind can detach that listener; unbind also nulls the four
 * fields and throws if called twice.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

/**
 * Binds SearchTopicActivity's fields and its two clicks (written by hand in the shape of the
 * generated bindings beside it).
 */
public class SearchTopicActivity_ViewBinding implements Unbinder {
  private SearchTopicActivity target;

  private View view_lin_back;
  private View view_tv_cancel;

  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
    this.target = target;

    // One listener serves both clickable views; this works because the handler receives the tapped
    // view and can branch on its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
    target.editTopic = Utils.findRequiredViewAsType(source, R.id.edit_topic, "field 'editTopic'", EditText.class);
    // Back and cancel are click targets only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    view_lin_back = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view_tv_cancel = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    SearchTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind throws rather than clearing again.
    this.target = null;

    target.relBg = null;
    target.tvTitle = null;
    target.rclList = null;
    target.editTopic = null;

    // Removing the listener from both views drops the shared listener's reference to the activity.
    view_lin_back.setOnClickListener(null);
    view_lin_back = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
  }
}
