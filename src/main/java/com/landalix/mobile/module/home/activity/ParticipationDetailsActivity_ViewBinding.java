/*
 * Binds four views of a ParticipationDetailsActivity layout to its fields with ButterKnife and
 * attaches no click listeners. The constructor throws if any id is missing or has the wrong view
 * type. unbind nulls the fields and may be called only once.
 */
package com.landalix.mobile.module.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ParticipationDetailsActivity_ViewBinding implements Unbinder {
  private ParticipationDetailsActivity target;

  @UiThread
  public ParticipationDetailsActivity_ViewBinding(ParticipationDetailsActivity target) {
    // Looks the ids up under the window's decor view, so they must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipationDetailsActivity_ViewBinding(ParticipationDetailsActivity target, View source) {
    this.target = target;

    target.participateActivity = Utils.findRequiredViewAsType(source, R.id.participate_activity, "field 'participateActivity'", Button.class);
    target.rankBack = Utils.findRequiredViewAsType(source, R.id.rank_back, "field 'rankBack'", ImageView.class);
    target.rankShare = Utils.findRequiredViewAsType(source, R.id.rank_share, "field 'rankShare'", ImageView.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipationDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participateActivity = null;
    target.rankBack = null;
    target.rankShare = null;
    target.linLayout = null;
  }
}
