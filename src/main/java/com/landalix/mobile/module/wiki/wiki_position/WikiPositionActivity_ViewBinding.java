/*
 * Finds the activity's map view and back button by resource id, stores them in its fields and
 * sends back-button clicks to onViewClicked. unbind() reverses all of this and can run only once.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.landalix.mobile.R;

public class WikiPositionActivity_ViewBinding implements Unbinder {
  private WikiPositionActivity target;

  private View mWikiPositionBackView;

  public WikiPositionActivity_ViewBinding(WikiPositionActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public WikiPositionActivity_ViewBinding(final WikiPositionActivity target, View source) {
    this.target = target;

    View view;
    target.mWikiPositionMap = Utils.findRequiredViewAsType(source, R.id.m_wiki_position_map, "field 'mWikiPositionMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.m_wiki_position_back, "field 'mWikiPositionBack' and method 'onViewClicked'");
    target.mWikiPositionBack = Utils.castView(view, R.id.m_wiki_position_back, "field 'mWikiPositionBack'", ImageView.class);
    // Keeps the raw view so that unbind can still remove the click listener after the target's
    // field is cleared.
    mWikiPositionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WikiPositionActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWikiPositionMap = null;
    target.mWikiPositionBack = null;

    mWikiPositionBackView.setOnClickListener(null);
    mWikiPositionBackView = null;
  }
}
