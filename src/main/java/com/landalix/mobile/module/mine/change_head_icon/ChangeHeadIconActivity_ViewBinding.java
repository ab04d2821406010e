/*
 * Finds the activity's views under a root view, stores them in its fields, and sends clicks on the
 * top layout and the change button to its onViewClicked method. The constructor fails if any
 * required id is missing or has the wrong type. It keeps the two clickable views in fields so that
 * unbind can detach their listeners. unbind clears everything and may run only once.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.MyZoomImageView;

public class ChangeHeadIconActivity_ViewBinding implements Unbinder {
  private ChangeHeadIconActivity target;

  private View view7f09074b;

  private View view7f090748;

  public ChangeHeadIconActivity_ViewBinding(ChangeHeadIconActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be in place before this is called.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHeadIconActivity_ViewBinding(final ChangeHeadIconActivity target, View source) {
    this.target = target;

    View view;
    target.mSelectSqureImageBackImage = Utils.findRequiredViewAsType(source, R.id.m_select_squre_image_back_image, "field 'mSelectSqureImageBackImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_select_squre_image_top_lp, "field 'mSelectSqureImageTopLp' and method 'onViewClicked'");
    target.mSelectSqureImageTopLp = Utils.castView(view, R.id.m_select_squre_image_top_lp, "field 'mSelectSqureImageTopLp'", RelativeLayout.class);
    view7f09074b = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_squre_head_change_btn, "field 'mSelectSqureHeadChangeBtn' and method 'onViewClicked'");
    target.mSelectSqureHeadChangeBtn = Utils.castView(view, R.id.m_select_squre_head_change_btn, "field 'mSelectSqureHeadChangeBtn'", Button.class);
    view7f090748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectSqureHeadImage = Utils.findRequiredViewAsType(source, R.id.m_select_squre_head_image, "field 'mSelectSqureHeadImage'", MyZoomImageView.class);
  }

  @Override
  public void unbind() {
    ChangeHeadIconActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectSqureImageBackImage = null;
    target.mSelectSqureImageTopLp = null;
    target.mSelectSqureHeadChangeBtn = null;
    target.mSelectSqureHeadImage = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which
    // nulling the fields alone would leave attached to the views.
    view7f09074b.setOnClickListener(null);
    view7f09074b = null;
    view7f090748.setOnClickListener(null);
    view7f090748 = null;
  }
}
