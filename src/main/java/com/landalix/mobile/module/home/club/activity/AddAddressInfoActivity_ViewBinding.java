/*
 * Connects AddAddressInfoActivity's fields to views in the layout and sends taps on back, the
 * address picker and the save button to its onViewClicked. The second constructor looks up each
 * required view and casts it into the activity's field. It also keeps the three clickable views
 * here so unbind can take their listeners off. Unbind then nulls the activity's fields and these
 * references, and it works only once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class AddAddressInfoActivity_ViewBinding implements Unbinder {
  private AddAddressInfoActivity target;

  /**
   * The three clickable views are kept here, not read back from the activity, because unbind nulls
   * the activity's fields before it removes the listeners.
   */
  private View viewIvBack;

  private View viewRelSelectAddress;

  private View viewAddAddressButton;

  public AddAddressInfoActivity_ViewBinding(AddAddressInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressInfoActivity_ViewBinding(final AddAddressInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout without any of
    // these views fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores taps that land right after an earlier one, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_address, "field 'relSelectAddress' and method 'onViewClicked'");
    target.relSelectAddress = Utils.castView(view, R.id.rel_select_address, "field 'relSelectAddress'", RelativeLayout.class);
    viewRelSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only, with no click handling.
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addAddressButton, "field 'addAddressButton' and method 'onViewClicked'");
    target.addAddressButton = Utils.castView(view, R.id.addAddressButton, "field 'addAddressButton'", TextView.class);
    viewAddAddressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relSelectAddress = null;
    target.tvSelectAddress = null;
    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.addAddressButton = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRelSelectAddress.setOnClickListener(null);
    viewRelSelectAddress = null;
    viewAddAddressButton.setOnClickListener(null);
    viewAddAddressButton = null;
  }
}
