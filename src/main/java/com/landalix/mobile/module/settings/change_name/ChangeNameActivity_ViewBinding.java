/*
 * Binds an activity's views by resource id and sends clicks from the close and submit buttons to
 * its onViewClicked. unbind undoes all of this. The constructor must run before unbind, and unbind
 * may run only once per binding.
 */
package com.landalix.mobile.module.settings.change_name;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.ClearEditText;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View view2131296484;

  private View view2131297103;

  /**
   * With no explicit root, views are looked up under the window's decor view, so the activity's
   * content must already be set when this runs.
   */
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.mChangeNameTopText = Utils.findRequiredViewAsType(source, R.id.topText, "field 'mChangeNameTopText'", TextView.class);
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.closeButton, "field 'mChangeNameCloseBtn' and method 'onViewClicked'");
    target.mChangeNameCloseBtn = Utils.castView(view, com.asdfghjjkk.superiordiaryokdsakd.R.id.closeButton, "field 'mChangeNameCloseBtn'", ImageView.class);
    // The view is kept in a field so that unbind can remove its click listener later.
    view2131296484 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so onViewClicked has to tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.mChangeNameAccountView = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.signText, "field 'mChangeNameAccountView'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.submitButton, "field 'mChangeNameConfirmText' and method 'onViewClicked'");
    target.mChangeNameConfirmText = Utils.castView(view, com.asdfghjjkk.superiordiaryokdsakd.R.id.submitButton, "field 'mChangeNameConfirmText'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChangeNameFirstLp = Utils.findRequiredViewAsType(source, R.id.m_change_name_first_lp, "field 'mChangeNameFirstLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.mChangeNameTopText = null;
    target.mChangeNameCloseBtn = null;
    target.mChangeNameAccountView = null;
    target.mChangeNameConfirmText = null;
    target.mChangeNameFirstLp = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
  }
}
