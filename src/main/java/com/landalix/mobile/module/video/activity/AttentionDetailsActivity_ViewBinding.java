/*
 * Fills AttentionDetailsActivity's videoDetailRecy field with the RecyclerView whose id is
 * video_detail_recy, found under a root view, and sets it back to null on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set.
 */
package com.landalix.mobile.module.video.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class AttentionDetailsActivity_ViewBinding implements Unbinder {
  private AttentionDetailsActivity target;

  public AttentionDetailsActivity_ViewBinding(AttentionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionDetailsActivity_ViewBinding(AttentionDetailsActivity target, View source) {
    this.target = target;

    target.videoDetailRecy = Utils.findRequiredViewAsType(source, R.id.video_detail_recy, "field 'videoDetailRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttentionDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoDetailRecy = null;
  }
}
