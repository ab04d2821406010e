/*
 * Wires TopicPostActivity to its layout. The constructor finds seven views by id in the source
 * view and stores each in a field of the activity. It also points the taps on iv_back, iv_public
 * and lin_back at the activity's onViewClicked through one shared listener. unbind undoes both
 * steps, and only the first call to it is allowed.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TopicPostActivity's fields and its three clicks (written by hand in the shape of the
 * generated bindings beside it).
 */
public class TopicPostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the mark that the bindings were already
   * cleared.
   */
  private TopicPostActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners later.
   */
  private View view_iv_back;
  private View view_iv_public;
  private View view_lin_back;

  public TopicPostActivity_ViewBinding(TopicPostActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public TopicPostActivity_ViewBinding(final TopicPostActivity target, View source) {
    this.target = target;

    // The required lookups fail with an exception naming the field when an id is absent from the
    // layout, so every id here must exist in the activity's layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.iv_no = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.tvNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'tvNoView'", LinearLayout.class);
    // One listener serves all three views. onViewClicked receives the tapped view and has to tell
    // iv_back, iv_public and lin_back apart by its id. The debouncing base class drops a click
    // that arrives while another is still being handled.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view_iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back.setOnClickListener(click);
    view_iv_public = Utils.findRequiredView(source, R.id.iv_public, "method 'onViewClicked'");
    view_iv_public.setOnClickListener(click);
    view_lin_back = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    view_lin_back.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    TopicPostActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvTopic = null;
    target.iv_no = null;
    target.tvTitle = null;
    target.relBg = null;
    target.tvNoView = null;

    // Detaching matters because the listener captures target; a view that outlives the activity
    // would otherwise keep the activity reachable.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_public.setOnClickListener(null);
    view_iv_public = null;
    view_lin_back.setOnClickListener(null);
    view_lin_back = null;
  }
}
