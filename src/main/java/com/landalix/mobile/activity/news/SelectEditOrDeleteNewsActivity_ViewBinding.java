/*
 * Connects an activity's option views to its fields and its click handler, and later undoes that
 * connection. The constructor finds each view by resource id under the source view and stores it
 * in the target's field. For five of the clickable views it also installs a debouncing listener
 * that forwards to target.onViewClicked, and keeps those five views in this object's own fields.
 * unbind may run only once after construction: it clears the target's fields, detaches the five
 * listeners and drops every reference it holds.
 */
package com.landalix.mobile.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class SelectEditOrDeleteNewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private SelectEditOrDeleteNewsActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the four
   * view fields below.
   */
  private View view7f090720;

  private View view7f09071f;

  private View view7f09071d;

  private View view7f090723;

  private View view7f09071c;

  /**
   * Uses the activity's window decor view as the search root, so the ids are found anywhere in the
   * activity's content. setContentView must already have run.
   */
  public SelectEditOrDeleteNewsActivity_ViewBinding(SelectEditOrDeleteNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectEditOrDeleteNewsActivity_ViewBinding(SelectEditOrDeleteNewsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the quoted description in the message.
    // castView then checks the type, so changing this view to a type other than LinearLayout fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_news_edit, "field 'mSelectEditDeleteNewsEdit' and method 'onViewClicked'");
    target.mSelectEditDeleteNewsEdit = Utils.castView(view, R.id.m_select_edit_delete_news_edit, "field 'mSelectEditDeleteNewsEdit'", LinearLayout.class);
    view7f090720 = view;
    // Every listener calls the same onViewClicked, which must tell the views apart by id. The
    // debouncing base class filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_news_delete, "field 'mSelectEditDeleteNewsDelete' and method 'onViewClicked'");
    target.mSelectEditDeleteNewsDelete = Utils.castView(view, R.id.m_select_edit_delete_news_delete, "field 'mSelectEditDeleteNewsDelete'", LinearLayout.class);
    view7f09071f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two container views and the image are only assigned to fields. No listener is attached
    // to them, so this object keeps no reference to them for unbind.
    target.mSelectEditDeleteNewsMineLp = Utils.findRequiredViewAsType(source, R.id.m_select_edit_delete_news_mine_lp, "field 'mSelectEditDeleteNewsMineLp'", LinearLayout.class);
    target.mSelectEditDeleteNewsCollectImage = Utils.findRequiredViewAsType(source, R.id.m_select_edit_delete_news_collect_image, "field 'mSelectEditDeleteNewsCollectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_news_collect, "field 'mSelectEditDeleteNewsCollect' and method 'onViewClicked'");
    target.mSelectEditDeleteNewsCollect = Utils.castView(view, R.id.m_select_edit_delete_news_collect, "field 'mSelectEditDeleteNewsCollect'", LinearLayout.class);
    view7f09071d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_news_report, "field 'mSelectEditDeleteNewsReport' and method 'onViewClicked'");
    target.mSelectEditDeleteNewsReport = Utils.castView(view, R.id.m_select_edit_delete_news_report, "field 'mSelectEditDeleteNewsReport'", LinearLayout.class);
    view7f090723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectEditDeleteNewsOthersLp = Utils.findRequiredViewAsType(source, R.id.m_select_edit_delete_news_others_lp, "field 'mSelectEditDeleteNewsOthersLp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_select_edit_delete_news_cancel, "field 'mSelectEditDeleteNewsCancel' and method 'onViewClicked'");
    target.mSelectEditDeleteNewsCancel = Utils.castView(view, R.id.m_select_edit_delete_news_cancel, "field 'mSelectEditDeleteNewsCancel'", TextView.class);
    view7f09071c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectEditOrDeleteNewsActivity target = this.target;
    // A second call to unbind fails here instead of running again on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectEditDeleteNewsEdit = null;
    target.mSelectEditDeleteNewsDelete = null;
    target.mSelectEditDeleteNewsMineLp = null;
    target.mSelectEditDeleteNewsCollectImage = null;
    target.mSelectEditDeleteNewsCollect = null;
    target.mSelectEditDeleteNewsReport = null;
    target.mSelectEditDeleteNewsOthersLp = null;
    target.mSelectEditDeleteNewsCancel = null;

    // Clearing the listeners means the views no longer hold the anonymous classes, which capture
    // the target.
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
    view7f09071f.setOnClickListener(null);
    view7f09071f = null;
    view7f09071d.setOnClickListener(null);
    view7f09071d = null;
    view7f090723.setOnClickListener(null);
    view7f090723 = null;
    view7f09071c.setOnClickListener(null);
    view7f09071c = null;
  }
}
