/*
 * Wires the delete and cancel views of SelectDeleteCommentActivity to its onViewClicked without
 * assigning any activity fields. The binding's own two view fields are therefore the only
 * references it holds. Unbind detaches both listeners, and a second call throws.
 */
package com.landalix.mobile.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class SelectDeleteCommentActivity_ViewBinding implements Unbinder {
  private SelectDeleteCommentActivity target;

  private View mSelectDeleteCommentDeleteView;

  private View mSelectDeleteCommentCancelView;

  public SelectDeleteCommentActivity_ViewBinding(SelectDeleteCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDeleteCommentActivity_ViewBinding(final SelectDeleteCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description mentions only the method, since no field is bound; a missing id still throws
    // an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.m_select_delete_comment_delete, "method 'onViewClicked'");
    mSelectDeleteCommentDeleteView = view;
    // Both views share the same debounced handler, so the activity must tell delete from cancel by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_delete_comment_cancel, "method 'onViewClicked'");
    mSelectDeleteCommentCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeleteCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mSelectDeleteCommentDeleteView.setOnClickListener(null);
    mSelectDeleteCommentDeleteView = null;
    mSelectDeleteCommentCancelView.setOnClickListener(null);
    mSelectDeleteCommentCancelView = null;
  }
}
