/*
 * Binds a StartLiveActivity's view fields to views found under a root view, and sends clicks on
 * the add-image and location-name views to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content must already be
 * set. Every lookup is required, so a missing id or a wrong view type throws during construction.
 * unbind() clears the fields and listeners and may run only once.
 */
package com.landalix.mobile.module.start_forum.start_live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.MarkView;
import com.sendtion.xrichtext.RichTextEditor;

public class StartLiveActivity_ViewBinding implements Unbinder {
  private StartLiveActivity target;

  /**
   * Kept so unbind() can remove the add-image click listener.
   */
  private View view7f090762;

  /**
   * Kept so unbind() can remove the location-name click listener.
   */
  private View view7f090767;

  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error message when the id is not found.
    view = Utils.findRequiredView(source, R.id.m_start_live_add_image, "field 'mStartLiveAddImage' and method 'onViewClicked'");
    target.mStartLiveAddImage = Utils.castView(view, R.id.m_start_live_add_image, "field 'mStartLiveAddImage'", ImageView.class);
    view7f090762 = view;
    // The debouncing listener ignores more clicks until the main thread runs its pending reset, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_start_live_location_name, "field 'mStartLiveLocationName' and method 'onViewClicked'");
    target.mStartLiveLocationName = Utils.castView(view, R.id.m_start_live_location_name, "field 'mStartLiveLocationName'", TextView.class);
    view7f090767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handlers, so no view reference is kept for them.
    target.mStartLiveBottomLp = Utils.findRequiredViewAsType(source, R.id.m_start_live_bottom_lp, "field 'mStartLiveBottomLp'", LinearLayout.class);
    target.mStartLiveMarkView = Utils.findRequiredViewAsType(source, R.id.m_start_mark_view, "field 'mStartLiveMarkView'", MarkView.class);
    target.mStartLiveContent = Utils.findRequiredViewAsType(source, R.id.m_start_live_content, "field 'mStartLiveContent'", RichTextEditor.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.m_start_live_common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.mStartLiveLocationImg = Utils.findRequiredViewAsType(source, R.id.m_start_live_location_img, "field 'mStartLiveLocationImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.mStartLiveAddImage = null;
    target.mStartLiveLocationName = null;
    target.mStartLiveBottomLp = null;
    target.mStartLiveMarkView = null;
    target.mStartLiveContent = null;
    target.commonTitleBar = null;
    target.mStartLiveLocationImg = null;

    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
  }
}
