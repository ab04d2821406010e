/*
 * Binds RecommendVideoDetailsActivity's videoDetailRecy field to the RecyclerView with id
 * video_detail_recy under a root view, which is the window's decor view by default, and unbind
 * releases that reference.
 */
package com.landalix.mobile.module.video.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class RecommendVideoDetailsActivity_ViewBinding implements Unbinder {
  private RecommendVideoDetailsActivity target;

  public RecommendVideoDetailsActivity_ViewBinding(RecommendVideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendVideoDetailsActivity_ViewBinding(RecommendVideoDetailsActivity target,
      View source) {
    this.target = target;

    target.videoDetailRecy = Utils.findRequiredViewAsType(source, R.id.video_detail_recy, "field 'videoDetailRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendVideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field, so any later unbind call hits the already-cleared check
    // and throws.
    this.target = null;

    target.videoDetailRecy = null;
  }
}
