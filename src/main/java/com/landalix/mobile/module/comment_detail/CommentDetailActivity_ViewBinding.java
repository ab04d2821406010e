/*
 * Binds the comment-detail screen's views to fields of the activity and routes taps on the submit
 * view to the activity's onViewClicked. The constructor looks up each view by id in the source
 * view and casts it to the field's type, and unbind later clears those same fields. Each binding
 * object supports exactly one unbind call.
 */
package com.landalix.mobile.module.comment_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.pulltorefresh.XScrollView;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * Holds the submit view so that unbind can detach its click listener after the activity's fields
   * are nulled.
   */
  private View commentSubmitView;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    target.mCommentDetailCommentInput = Utils.findRequiredViewAsType(source, R.id.m_comment_detail_comment_input, "field 'mCommentDetailCommentInput'", EditText.class);
    // If the id is missing, this lookup throws, and the description string names both the field
    // and the method in that error.
    View view = Utils.findRequiredView(source, R.id.m_comment_detail_comment_submit, "field 'mCommentDetailCommentSubmit' and method 'onViewClicked'");
    target.mCommentDetailCommentSubmit = Utils.castView(view, R.id.m_comment_detail_comment_submit, "field 'mCommentDetailCommentSubmit'", TextView.class);
    commentSubmitView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommentDetailBottomInputLp = Utils.findRequiredViewAsType(source, R.id.m_comment_detail_bottom_input_lp, "field 'mCommentDetailBottomInputLp'", RelativeLayout.class);
    target.mCommentDetailRoot = Utils.findRequiredViewAsType(source, R.id.m_comment_detail_root, "field 'mCommentDetailRoot'", RelativeLayout.class);
    target.mCommentDetailCommentScrollView = Utils.findRequiredViewAsType(source, R.id.m_comment_detail_comment_scroll_view, "field 'mCommentDetailCommentScrollView'", XScrollView.class);
    // These two ids come from the app package's own R class
    target.mTitleBar = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentDetailCommentInput = null;
    target.mCommentDetailCommentSubmit = null;
    target.mCommentDetailBottomInputLp = null;
    target.mCommentDetailRoot = null;
    target.mCommentDetailCommentScrollView = null;
    target.mTitleBar = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    commentSubmitView.setOnClickListener(null);
    commentSubmitView = null;
  }
}
