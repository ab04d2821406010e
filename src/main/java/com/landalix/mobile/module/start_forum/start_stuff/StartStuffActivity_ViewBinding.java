/*
 * Looks up the views in StartStuffActivity's layout, assigns them to the activity's fields and
 * sends clicks on both the add-image view and the zone-name text to the same onViewClicked method.
 * unbind undoes all of this. When no root is given, the window's decor view is searched.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.PriceEditText;
import com.sendtion.xrichtext.RichTextEditor;

public class StartStuffActivity_ViewBinding implements Unbinder {
  private StartStuffActivity target;

  /**
   * Both held views are kept only so that unbind can detach their click listeners.
   */
  private View view7f090783;

  private View view7f090789;

  public StartStuffActivity_ViewBinding(StartStuffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartStuffActivity_ViewBinding(final StartStuffActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change breaks binding at once rather than leaving a null field.
    target.mStartStuffTargetPayCheck = Utils.findRequiredViewAsType(source, R.id.m_start_stuff_target_pay_check, "field 'mStartStuffTargetPayCheck'", CheckBox.class);
    target.mStartStuffPriceEdit = Utils.findRequiredViewAsType(source, R.id.m_start_stuff_price_edit, "field 'mStartStuffPriceEdit'", PriceEditText.class);
    target.mStartStuffTargetFreeCheck = Utils.findRequiredViewAsType(source, R.id.m_start_stuff_target_free_check, "field 'mStartStuffTargetFreeCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.m_start_stuff_add_image, "field 'mStartStuffAddImage' and method 'onViewClicked'");
    target.mStartStuffAddImage = Utils.castView(view, R.id.m_start_stuff_add_image, "field 'mStartStuffAddImage'", ImageView.class);
    view7f090783 = view;
    // The debouncing listener ignores a quick second tap while a click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStartStuffBottomLp = Utils.findRequiredViewAsType(source, R.id.m_start_stuff_bottom_lp, "field 'mStartStuffBottomLp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_start_stuff_stuff_zone_name, "field 'mStartStuffStuffZoneName' and method 'onViewClicked'");
    target.mStartStuffStuffZoneName = Utils.castView(view, R.id.m_start_stuff_stuff_zone_name, "field 'mStartStuffStuffZoneName'", TextView.class);
    view7f090789 = view;
    // This listener shares onViewClicked with the add-image view. The clicked view is passed in,
    // which lets the handler tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStartStuffTitle = Utils.findRequiredViewAsType(source, R.id.m_start_stuff_title, "field 'mStartStuffTitle'", EditText.class);
    // commonTitleBar is bound to the m_start_stuff_stuff_title id, while the plain text field
    // mStartStuffTitle uses m_start_stuff_title, so take care not to mix the two up.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.m_start_stuff_stuff_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.mStartStuffContent = Utils.findRequiredViewAsType(source, R.id.m_start_stuff_content, "field 'mStartStuffContent'", RichTextEditor.class);
  }

  @Override
  public void unbind() {
    StartStuffActivity target = this.target;
    // Unbind may run only once. target is nulled before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartStuffTargetPayCheck = null;
    target.mStartStuffPriceEdit = null;
    target.mStartStuffTargetFreeCheck = null;
    target.mStartStuffAddImage = null;
    target.mStartStuffBottomLp = null;
    target.mStartStuffStuffZoneName = null;
    target.mStartStuffTitle = null;
    target.commonTitleBar = null;
    target.mStartStuffContent = null;

    // Removing the listeners drops their references to the activity, so the two views no longer
    // lead back to it.
    view7f090783.setOnClickListener(null);
    view7f090783 = null;
    view7f090789.setOnClickListener(null);
    view7f090789 = null;
  }
}
