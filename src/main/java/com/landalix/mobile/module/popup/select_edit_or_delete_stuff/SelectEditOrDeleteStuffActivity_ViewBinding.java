/*
 * Binds the action sheet for editing or deleting an item. It looks up nine required views and
 * stores each on the activity. Taps on six of them (edit, change, delete, collect, report and
 * cancel) all go to the same onViewClicked, which must tell them apart by the view passed in. The
 * two group containers and the collect icon are stored without listeners. unbind clears every
 * stored field and removes all six listeners, and a second call throws.
 */
package com.landalix.mobile.module.popup.select_edit_or_delete_stuff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class SelectEditOrDeleteStuffActivity_ViewBinding implements Unbinder {
  private SelectEditOrDeleteStuffActivity target;

  /**
   * Each of the six View fields holds one clickable view only so unbind can later set its listener
   * to null.
   */
  private View editView;

  private View changeView;

  private View deleteView;

  private View collectView;

  private View reportView;

  private View cancelView;

  public SelectEditOrDeleteStuffActivity_ViewBinding(
      SelectEditOrDeleteStuffActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectEditOrDeleteStuffActivity_ViewBinding(
      final SelectEditOrDeleteStuffActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast for the field and given a listener, so one lookup serves
    // both purposes.
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_stuff_edit, "field 'mSelectEditDeleteStuffEdit' and method 'onViewClicked'");
    target.mSelectEditDeleteStuffEdit = Utils.castView(view, R.id.m_select_edit_delete_stuff_edit, "field 'mSelectEditDeleteStuffEdit'", LinearLayout.class);
    editView = view;
    // Debouncing ignores a second tap that arrives while the first is still being handled, so the
    // shared handler does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_stuff_change, "field 'mSelectEditDeleteStuffChange' and method 'onViewClicked'");
    target.mSelectEditDeleteStuffChange = Utils.castView(view, R.id.m_select_edit_delete_stuff_change, "field 'mSelectEditDeleteStuffChange'", LinearLayout.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_stuff_delete, "field 'mSelectEditDeleteStuffDelete' and method 'onViewClicked'");
    target.mSelectEditDeleteStuffDelete = Utils.castView(view, R.id.m_select_edit_delete_stuff_delete, "field 'mSelectEditDeleteStuffDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must contain this container even though it takes no clicks; a missing id throws
    // during binding.
    target.mSelectEditDeleteStuffMineLp = Utils.findRequiredViewAsType(source, R.id.m_select_edit_delete_stuff_mine_lp, "field 'mSelectEditDeleteStuffMineLp'", LinearLayout.class);
    // The collect icon is bound without a listener, so taps reach the handler only through the
    // collect row that contains it.
    target.mSelectEditDeleteStuffCollectImage = Utils.findRequiredViewAsType(source, R.id.m_select_edit_delete_stuff_collect_image, "field 'mSelectEditDeleteStuffCollectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_stuff_collect, "field 'mSelectEditDeleteStuffCollect' and method 'onViewClicked'");
    target.mSelectEditDeleteStuffCollect = Utils.castView(view, R.id.m_select_edit_delete_stuff_collect, "field 'mSelectEditDeleteStuffCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_stuff_report, "field 'mSelectEditDeleteStuffReport' and method 'onViewClicked'");
    target.mSelectEditDeleteStuffReport = Utils.castView(view, R.id.m_select_edit_delete_stuff_report, "field 'mSelectEditDeleteStuffReport'", LinearLayout.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other group container must also be present, for the same reason.
    target.mSelectEditDeleteStuffOthersLp = Utils.findRequiredViewAsType(source, R.id.m_select_edit_delete_stuff_others_lp, "field 'mSelectEditDeleteStuffOthersLp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_stuff_cancel, "field 'mSelectEditDeleteStuffCancel' and method 'onViewClicked'");
    // Cancel is cast to TextView, not LinearLayout as the other clickable views are, so the
    // layout's view there must be a TextView or the cast throws.
    target.mSelectEditDeleteStuffCancel = Utils.castView(view, R.id.m_select_edit_delete_stuff_cancel, "field 'mSelectEditDeleteStuffCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectEditOrDeleteStuffActivity target = this.target;
    // Reading target into a local first lets the method null the field and still clear the
    // activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectEditDeleteStuffEdit = null;
    target.mSelectEditDeleteStuffChange = null;
    target.mSelectEditDeleteStuffDelete = null;
    target.mSelectEditDeleteStuffMineLp = null;
    target.mSelectEditDeleteStuffCollectImage = null;
    target.mSelectEditDeleteStuffCollect = null;
    target.mSelectEditDeleteStuffReport = null;
    target.mSelectEditDeleteStuffOthersLp = null;
    target.mSelectEditDeleteStuffCancel = null;

    // Listeners are removed in the same order they were added, and each field is then nulled so
    // this binding holds no views.
    editView.setOnClickListener(null);
    editView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
