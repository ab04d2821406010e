/*
 * Connects MyFriendsActivity's view fields and click handling to its inflated layout, and releases
 * them again. The constructor looks up each required view by id and casts it to the field's type.
 * Clicks on the back image and on the search row are routed to onViewClicked. unbind clears the
 * fields and those two listeners, and it may run only once per binding.
 */
package com.landalix.mobile.module.mine.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendsActivity_ViewBinding implements Unbinder {
  private MyFriendsActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image, and likewise the next field
   * for the search row.
   */
  private View view7f090695;

  private View view7f090698;

  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    // With only an activity, lookups search the whole window's decor view, so the content view
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendsActivity_ViewBinding(final MyFriendsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this fails with an exception naming this field and
    // method, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.m_my_friends_back_image, "field 'mMyFriendsBackImage' and method 'onViewClicked'");
    target.mMyFriendsBackImage = Utils.castView(view, R.id.m_my_friends_back_image, "field 'mMyFriendsBackImage'", ImageView.class);
    view7f090695 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_my_friends_search_edit, "field 'mMyFriendsSearchEdit' and method 'onViewClicked'");
    target.mMyFriendsSearchEdit = Utils.castView(view, R.id.m_my_friends_search_edit, "field 'mMyFriendsSearchEdit'", LinearLayout.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyFriendsList = Utils.findRequiredViewAsType(source, R.id.m_my_friends_list, "field 'mMyFriendsList'", RecyclerView.class);
    target.mMyFriendsNullLp = Utils.findRequiredViewAsType(source, R.id.m_my_friends_null_lp, "field 'mMyFriendsNullLp'", LinearLayout.class);
    // The title bar and refresh layout ids come from a different R class than the other views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFriendsActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyFriendsBackImage = null;
    target.mMyFriendsSearchEdit = null;
    target.mMyFriendsList = null;
    target.mMyFriendsNullLp = null;
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.tvNotice = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
  }
}
