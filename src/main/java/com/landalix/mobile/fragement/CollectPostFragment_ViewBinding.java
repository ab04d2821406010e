/*
 * Binds CollectPostFragment's list view and its empty-state layout through Butter Knife, and
 * clears both in unbind. The constructor throws if either view is missing or has the wrong type,
 * and unbind throws if it is called twice.
 */
package com.landalix.mobile.fragement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;

public class CollectPostFragment_ViewBinding implements Unbinder {
  private CollectPostFragment target;

  public CollectPostFragment_ViewBinding(CollectPostFragment target, View source) {
    this.target = target;

    target.mMyCollectionNewsList = Utils.findRequiredViewAsType(source, R.id.m_my_collection_news_list, "field 'mMyCollectionNewsList'", IRecyclerView.class);
    target.mMyCollectionPostNullLp = Utils.findRequiredViewAsType(source, R.id.m_my_collection_post_null_lp, "field 'mMyCollectionPostNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, which marks the binding as released.
    this.target = null;

    target.mMyCollectionNewsList = null;
    target.mMyCollectionPostNullLp = null;
  }
}
