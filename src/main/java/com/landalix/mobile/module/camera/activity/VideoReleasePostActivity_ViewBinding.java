/*
 * Assigns the activity's view fields from views found under a source view, and clears them again
 * on unbind. The single-argument constructor uses the window's decor view as the root, so the
 * content view must already be set. Each lookup throws with the field's name if the id is absent
 * or the view has another type. unbind drops every reference the constructor set.
 */
package com.landalix.mobile.module.camera.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.TitleBarView;

public class VideoReleasePostActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, so the binding does not keep the activity reachable after that.
   */
  private VideoReleasePostActivity target;

  public VideoReleasePostActivity_ViewBinding(VideoReleasePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoReleasePostActivity_ViewBinding(VideoReleasePostActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.et_content, "field 'etContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivDelVideo = Utils.findRequiredViewAsType(source, R.id.iv_del_video, "field 'ivDelVideo'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, com.shuyu.gsyvideoplayer.lib.R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.llChoose = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.imageVideo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.image_video, "field 'imageVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoReleasePostActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these eleven fields releases the views; the activity must not touch them after
    // unbind.
    target.titleBar = null;
    target.etContent = null;
    target.recycler = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.ivDelVideo = null;
    target.tvDuration = null;
    target.rlVideo = null;
    target.llChoose = null;
    target.tvRelease = null;
    target.imageVideo = null;
  }
}
