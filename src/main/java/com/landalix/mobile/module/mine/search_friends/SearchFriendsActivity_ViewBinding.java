/*
 * Looks up the six views of the search-friends layout and assigns them to the activity's fields,
 * wiring the cancel text view to onViewClicked. The cancel view is also kept here so unbind can
 * remove its listener after the activity's field is cleared. A binding is built once and unbound
 * once; a second unbind throws.
 */
package com.landalix.mobile.module.mine.search_friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.ClearEditText;

public class SearchFriendsActivity_ViewBinding implements Unbinder {
  private SearchFriendsActivity target;

  /**
   * Same object as the activity's cancel field, kept so unbind can detach its listener.
   */
  private View mSearchFriendsCancelView;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendsActivity_ViewBinding(final SearchFriendsActivity target, View source) {
    this.target = target;

    View view;
    // The cancel control is a TextView used as a click target; a view of another type under this
    // id makes the cast throw.
    view = Utils.findRequiredView(source, R.id.m_search_friends_cancel, "field 'mSearchFriendsCancel' and method 'onViewClicked'");
    target.mSearchFriendsCancel = Utils.castView(view, R.id.m_search_friends_cancel, "field 'mSearchFriendsCancel'", TextView.class);
    mSearchFriendsCancelView = view;
    // Debounced like every ButterKnife click binding, so a repeat tap before the main thread
    // resets the shared flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchFriendsSearchEdit = Utils.findRequiredViewAsType(source, R.id.m_search_friends_search_edit, "field 'mSearchFriendsSearchEdit'", ClearEditText.class);
    target.mSearchFriendsTopLp = Utils.findRequiredViewAsType(source, R.id.m_search_friends_top_lp, "field 'mSearchFriendsTopLp'", RelativeLayout.class);
    // The list id must resolve to this IRecyclerView type or the lookup throws.
    target.mSearchFriendsList = Utils.findRequiredViewAsType(source, R.id.m_search_friends_list, "field 'mSearchFriendsList'", IRecyclerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.m_imageView, "field 'mImageView'", ImageView.class);
    target.mSearchFriendsNullLp = Utils.findRequiredViewAsType(source, R.id.m_search_friends_null_lp, "field 'mSearchFriendsNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFriendsActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchFriendsCancel = null;
    target.mSearchFriendsSearchEdit = null;
    target.mSearchFriendsTopLp = null;
    target.mSearchFriendsList = null;
    target.mImageView = null;
    target.mSearchFriendsNullLp = null;

    // Detaching the listener drops the anonymous listener's hold on target.
    mSearchFriendsCancelView.setOnClickListener(null);
    mSearchFriendsCancelView = null;
  }
}
