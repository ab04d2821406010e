/*
 * Binds a ChangeCommunityActivity to its title TextView, close ImageView and list RecyclerView,
 * looked up by id in a view tree. It also routes clicks on the close image to the activity's
 * onViewClicked. unbind clears the fields and the listener and can only succeed once.
 */
package com.landalix.mobile.module.mine.change_community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ChangeCommunityActivity_ViewBinding implements Unbinder {
  private ChangeCommunityActivity target;

  /**
   * Keeps the close image so unbind can remove the click listener that was attached to it.
   */
  private View view7f0904bd;

  public ChangeCommunityActivity_ViewBinding(ChangeCommunityActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCommunityActivity_ViewBinding(final ChangeCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.mChangeCommunityTitle = Utils.findRequiredViewAsType(source, R.id.m_change_community_title, "field 'mChangeCommunityTitle'", TextView.class);
    // Found as a plain View first because the same view is then cast for the field, remembered and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.m_change_community_close_image, "field 'mChangeCommunityCloseImage' and method 'onViewClicked'");
    target.mChangeCommunityCloseImage = Utils.castView(view, R.id.m_change_community_close_image, "field 'mChangeCommunityCloseImage'", ImageView.class);
    view7f0904bd = view;
    // The debouncing listener drops rapid repeated clicks, and it passes the clicked view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChangeCommunityListView = Utils.findRequiredViewAsType(source, R.id.m_change_community_list_view, "field 'mChangeCommunityListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeCommunityTitle = null;
    target.mChangeCommunityCloseImage = null;
    target.mChangeCommunityListView = null;

    // The listener holds target, so it is removed here to keep the close image from referencing
    // the activity after unbind.
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
  }
}
