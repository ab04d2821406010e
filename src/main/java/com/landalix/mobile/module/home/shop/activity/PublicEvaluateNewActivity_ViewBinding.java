/*
 * Binds PublicEvaluateNewActivity to its layout. The back image is kept both as ivBack and in
 * viewIvBack and forwards its taps to onViewClicked(View). The recycler and the tv_public text are
 * plain typed lookups. unbind() nulls the three fields and detaches the listener, and may run
 * once.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class PublicEvaluateNewActivity_ViewBinding implements Unbinder {
  private PublicEvaluateNewActivity target;

  private View viewIvBack;

  public PublicEvaluateNewActivity_ViewBinding(PublicEvaluateNewActivity target) {
    // The decor view is the search root, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublicEvaluateNewActivity_ViewBinding(final PublicEvaluateNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is absent, and castView also throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicEvaluateNewActivity target = this.target;
    // Clearing target on the first call makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRecycler = null;
    target.tvPublic = null;

    // Without this the back image would still call onViewClicked on an unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
