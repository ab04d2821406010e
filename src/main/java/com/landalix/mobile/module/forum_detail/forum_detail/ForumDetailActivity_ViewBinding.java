/*
 * Binds ForumDetailActivity's view fields from a root view and sends clicks on the share, like and
 * submit views to onViewClicked. unbind() reverses this. The constructor looks up each view by id,
 * checks its type and stores it in the activity. The three clickable views are also kept in their
 * own fields so that unbind() can detach their listeners later. A binding can be unbound only
 * once.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumDetailActivity_ViewBinding implements Unbinder {
  private ForumDetailActivity target;

  private View view2131823049;

  private View view2131823065;

  private View view2131822926;

  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForumDetailActivity_ViewBinding(final ForumDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareButton' and method 'onViewClicked'");
    target.mShareButton = Utils.castView(view, R.id.iv_share, "field 'mShareButton'", ImageView.class);
    view2131823049 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a listener are looked up and type-checked in one step; a wrong view type
    // raises an error naming the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInputEdit'", EditText.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'mInputLayout'", RelativeLayout.class);
    target.mCommonDetailBottomLp = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mCommonDetailBottomLp'", LinearLayout.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'mCommentList'", ListView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.m_common_detail_root_lp, "field 'mRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mCommonDetailBottomOperaLp1LikeImage' and method 'onViewClicked'");
    target.mCommonDetailBottomOperaLp1LikeImage = Utils.castView(view, R.id.iv_like, "field 'mCommonDetailBottomOperaLp1LikeImage'", ImageView.class);
    view2131823065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIv_photo'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_common_detail_comment_submit, "field 'mCommonDetailCommentSubmit' and method 'onViewClicked'");
    target.mCommonDetailCommentSubmit = Utils.castView(view, R.id.m_common_detail_comment_submit, "field 'mCommonDetailCommentSubmit'", TextView.class);
    // Stored like the other two listener views so unbind() can remove the listener.
    view2131822926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForumDetailActivity target = this.target;
    // A second unbind() fails here rather than reaching the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareButton = null;
    target.mTitleBar = null;
    target.mInputEdit = null;
    target.mInputLayout = null;
    target.mCommonDetailBottomLp = null;
    target.mCommentList = null;
    target.mRootLayout = null;
    target.mCommonDetailBottomOperaLp1LikeImage = null;
    target.mIv_photo = null;
    target.mSmartRefreshLayout = null;
    target.mCommonDetailCommentSubmit = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    view2131823049.setOnClickListener(null);
    view2131823049 = null;
    view2131823065.setOnClickListener(null);
    view2131823065 = null;
    view2131822926.setOnClickListener(null);
    view2131822926 = null;
  }
}
