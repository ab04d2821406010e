/*
 * Wires AroundWikiActivity to its layout: it finds the back image, the RecyclerView grid, the
 * IRecyclerView list and the empty-state LinearLayout under a root view, stores them in the
 * activity's fields, and sends clicks on the back image to onViewClicked. unbind undoes this by
 * nulling the fields and removing the click listener, and a second unbind throws.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;

public class AroundWikiActivity_ViewBinding implements Unbinder {
  private AroundWikiActivity target;

  /**
   * Keeps the back image view so that unbind can still detach its click listener after the
   * activity's field is nulled.
   */
  private View view7f0904af;

  public AroundWikiActivity_ViewBinding(AroundWikiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AroundWikiActivity_ViewBinding(final AroundWikiActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing, and its message names both the field and
    // the click method that need the view.
    view = Utils.findRequiredView(source, R.id.m_around_wiki_back_image, "field 'mAroundWikiBackImage' and method 'onViewClicked'");
    target.mAroundWikiBackImage = Utils.castView(view, R.id.m_around_wiki_back_image, "field 'mAroundWikiBackImage'", ImageView.class);
    view7f0904af = view;
    // DebouncingOnClickListener ignores repeat clicks that land in quick succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAroundWikiGrid = Utils.findRequiredViewAsType(source, R.id.m_around_wiki_grid, "field 'mAroundWikiGrid'", RecyclerView.class);
    target.mAroundWikiList = Utils.findRequiredViewAsType(source, R.id.m_around_wiki_list, "field 'mAroundWikiList'", IRecyclerView.class);
    target.mAroundWikiNullLp = Utils.findRequiredViewAsType(source, R.id.m_around_wiki_null_lp, "field 'mAroundWikiNullLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AroundWikiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAroundWikiBackImage = null;
    target.mAroundWikiGrid = null;
    target.mAroundWikiList = null;
    target.mAroundWikiNullLp = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured.
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
  }
}
