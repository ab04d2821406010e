/*
 * Finds each view by id under a root view and stores it in the activity's field, then sets those
 * fields back to null on unbind. unbind may be called only once per binding.
 */
package com.landalix.mobile.module.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four annotated fields of HanfuRecommendActivity (written by hand in the shape of the
 * generated bindings beside it).
 */
public class HanfuRecommendActivity_ViewBinding implements Unbinder {
  private HanfuRecommendActivity target;

  @UiThread
  public HanfuRecommendActivity_ViewBinding(HanfuRecommendActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanfuRecommendActivity_ViewBinding(HanfuRecommendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HanfuRecommendActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that even a partial unbind counts as already done.
    this.target = null;

    target.ivBack = null;
    target.ivImg = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
