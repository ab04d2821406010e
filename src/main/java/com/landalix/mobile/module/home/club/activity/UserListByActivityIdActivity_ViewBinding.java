/*
 * Finds UserListByActivityIdActivity's title bar and RecyclerView by id in a source view and
 * stores them in the activity's fields; unbind sets both fields back to null.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.widget.TitleBarView;

import com.landalix.mobile.R;

/**
 * Binds the annotated fields of UserListByActivityIdActivity
 * (written by hand in the shape of the generated bindings beside it).
 */
public class UserListByActivityIdActivity_ViewBinding implements Unbinder {
  private UserListByActivityIdActivity target;

  @UiThread
  public UserListByActivityIdActivity_ViewBinding(UserListByActivityIdActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserListByActivityIdActivity_ViewBinding(UserListByActivityIdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.mRecy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListByActivityIdActivity target = this.target;
    // target becomes null after the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecy = null;
  }
}
