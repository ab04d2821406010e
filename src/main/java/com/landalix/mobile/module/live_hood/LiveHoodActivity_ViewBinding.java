/*
 * Looks up the LiveHoodActivity's grid RecyclerView and CommonTitleBar by id in a view tree and
 * assigns them to the activity's fields. unbind nulls them again and may run only once.
 */
package com.landalix.mobile.module.live_hood;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;

public class LiveHoodActivity_ViewBinding implements Unbinder {
  private LiveHoodActivity target;

  public LiveHoodActivity_ViewBinding(LiveHoodActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LiveHoodActivity_ViewBinding(LiveHoodActivity target, View source) {
    this.target = target;

    target.mLiveHoodGrid = Utils.findRequiredViewAsType(source, R.id.m_live_hood_grid, "field 'mLiveHoodGrid'", RecyclerView.class);
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_live_hood_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    LiveHoodActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveHoodGrid = null;
    target.m_js_common_title = null;
  }
}
