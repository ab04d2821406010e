/*
 * Binds SearchCommunityActivity's widget fields to views found in a layout, wires the cancel
 * button to onViewClicked, and undoes all of it in unbind. Construct it only after the activity's
 * content view is set. Each lookup is required and throws if the id is missing or the view has the
 * wrong type. unbind may run only once, and the target field doubles as the flag that records
 * this.
 */
package com.landalix.mobile.module.register.search_community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.widget.ClearEditText;

public class SearchCommunityActivity_ViewBinding implements Unbinder {
  private SearchCommunityActivity target;

  /**
   * Holds the cancel view so that unbind can still remove its click listener after the target's
   * own field has been cleared.
   */
  private View view7f0906fa;

  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target) {
    // Searches the whole window's decor view, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_search_community_cancel, "field 'mSearchCommunityCancel' and method 'onViewClicked'");
    target.mSearchCommunityCancel = Utils.castView(view, R.id.m_search_community_cancel, "field 'mSearchCommunityCancel'", TextView.class);
    view7f0906fa = view;
    // The debouncing listener filters quick repeat clicks, so one tap does not reach onViewClicked
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchCommunitySearchEdit = Utils.findRequiredViewAsType(source, R.id.m_search_community_search_edit, "field 'mSearchCommunitySearchEdit'", ClearEditText.class);
    target.mSearchCommunityTopLp = Utils.findRequiredViewAsType(source, R.id.m_search_community_top_lp, "field 'mSearchCommunityTopLp'", RelativeLayout.class);
    target.mSearchCommunityList = Utils.findRequiredViewAsType(source, R.id.m_search_community_list, "field 'mSearchCommunityList'", XListView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.m_imageView, "field 'mImageView'", ImageView.class);
    target.mSearchCommunityNullLp = Utils.findRequiredViewAsType(source, R.id.m_search_community_null_lp, "field 'mSearchCommunityNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCommunityActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchCommunityCancel = null;
    target.mSearchCommunitySearchEdit = null;
    target.mSearchCommunityTopLp = null;
    target.mSearchCommunityList = null;
    target.mImageView = null;
    target.mSearchCommunityNullLp = null;

    view7f0906fa.setOnClickListener(null);
    view7f0906fa = null;
  }
}
