/*
 * Looks up the RecyclerView with id video_detail_recy beneath a root view and assigns it to
 * VideoDetailsActivity's videoDetailRecy field, and unbind sets that field back to null.
 */
package com.landalix.mobile.module.video.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, and its
    // message names the field.
    target.videoDetailRecy = Utils.findRequiredViewAsType(source, R.id.video_detail_recy, "field 'videoDetailRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoDetailRecy = null;
  }
}
