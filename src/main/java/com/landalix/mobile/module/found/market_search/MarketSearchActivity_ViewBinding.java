/*
 * Looks up the market-search screen's views in a root view, stores them in the activity's fields
 * and sends clicks on the cancel button to onViewClicked; unbind() later clears those fields and
 * the listener. Every lookup is required, so a missing id or a view of the wrong type throws while
 * binding, and unbind() may run only once.
 */
package com.landalix.mobile.module.found.market_search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.ClearEditText;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  private View cancelView;

  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // With no explicit root, the search starts at the activity window's decor view, which contains
    // the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_search_market_cancel, "field 'mSearchMarketCancel' and method 'onViewClicked'");
    target.mSearchMarketCancel = Utils.castView(view, R.id.m_search_market_cancel, "field 'mSearchMarketCancel'", TextView.class);
    // Kept so unbind() can still detach the click listener after the activity's own field has been
    // nulled.
    cancelView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchMarketSearchEdit = Utils.findRequiredViewAsType(source, R.id.m_search_market_search_edit, "field 'mSearchMarketSearchEdit'", ClearEditText.class);
    target.mSearchMarketTopLp = Utils.findRequiredViewAsType(source, R.id.m_search_market_top_lp, "field 'mSearchMarketTopLp'", RelativeLayout.class);
    target.mSearchMarketNullLp = Utils.findRequiredViewAsType(source, R.id.m_search_market_null_lp, "field 'mSearchMarketNullLp'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.m_search_market_scroll_grid_lp, "field 'mGridView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketSearchActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchMarketCancel = null;
    target.mSearchMarketSearchEdit = null;
    target.mSearchMarketTopLp = null;
    target.mSearchMarketNullLp = null;
    target.mGridView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
