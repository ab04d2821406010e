/*
 * Connects the activity's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each id in the source view, stores the view in the activity's
 * package-visible field, and gives the back and publish views debouncing click listeners that
 * forward to onViewClicked. unbind reverses this by nulling the fields and detaching both
 * listeners, and it throws if called twice.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class PublicProductCommentSecondActivity_ViewBinding implements Unbinder {
  private PublicProductCommentSecondActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View viewIvBack;

  /**
   * Kept so unbind can remove the click listener from the publish view.
   */
  private View viewTvPublic;

  public PublicProductCommentSecondActivity_ViewBinding(PublicProductCommentSecondActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PublicProductCommentSecondActivity_ViewBinding(final PublicProductCommentSecondActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an error message naming the field.
    target.tvTitel = Utils.findRequiredViewAsType(source, R.id.tv_titel, "field 'tvTitel'", TextView.class);
    // One lookup serves both the field assignment and the click listener, so the error message
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    viewTvPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.editEvaluate = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'editEvaluate'", EditText.class);
    target.linEdit = Utils.findRequiredViewAsType(source, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivDelVideo = Utils.findRequiredViewAsType(source, R.id.iv_del_video, "field 'ivDelVideo'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PublicProductCommentSecondActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitel = null;
    target.ivBack = null;
    target.tvPublic = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvColor = null;
    target.editEvaluate = null;
    target.linEdit = null;
    target.recycler = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.ivDelVideo = null;
    target.tvDuration = null;
    target.rlVideo = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPublic.setOnClickListener(null);
    viewTvPublic = null;
  }
}
