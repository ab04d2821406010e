/*
 * Connects the activity's annotated view fields to views in its layout, and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id in that root and throws if a view is missing or has the wrong type. unbind
 * nulls every field and may be called only once.
 */
package com.landalix.mobile.module.home.release.video;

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

public class ShopMallVideoReleasePostActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null; that null is how a second unbind call is detected.
   */
  private ShopMallVideoReleasePostActivity target;

  public ShopMallVideoReleasePostActivity_ViewBinding(ShopMallVideoReleasePostActivity target) {
    // Uses the decor view as the root, so setContentView must already have run, or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallVideoReleasePostActivity_ViewBinding(ShopMallVideoReleasePostActivity target,
      View source) {
    this.target = target;

    // The ids come from several R classes, and each must resolve to a view in the inflated layout.
    // The quoted field name is used in the error message when a lookup fails.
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
    ShopMallVideoReleasePostActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not held after
    // unbinding.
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
