/*
 * Wires the views of AroundFragment's layout into its fields with Butter Knife and connects four
 * tappable sections to the fragment's onViewClicked. The constructor looks up every required view
 * and casts it. For the four clickable views, it also keeps a reference so that unbind can later
 * detach their listeners. unbind must be called only once, after binding. It nulls the fragment's
 * fields and removes the listeners, because each listener captures the fragment.
 */
package com.landalix.mobile.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.ImageCycleView;

public class AroundFragment_ViewBinding implements Unbinder {
  private AroundFragment target;

  /**
   * This view and the three fields below it are kept only so that unbind can clear their click
   * listeners.
   */
  private View liveHoodLpView;

  private View shopLpView;

  private View baikeLpView;

  private View welfareLpView;

  public AroundFragment_ViewBinding(final AroundFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or has the wrong type, Butter Knife throws and uses the
    // quoted text in the message.
    target.mMainAroundTopBanner = Utils.findRequiredViewAsType(source, R.id.m_main_around_top_banner, "field 'mMainAroundTopBanner'", ImageCycleView.class);
    target.mMainAroundImageHead = Utils.findRequiredViewAsType(source, R.id.m_main_around_image_head, "field 'mMainAroundImageHead'", ImageView.class);
    target.mMainAroundLiveHoodText1 = Utils.findRequiredViewAsType(source, R.id.m_main_around_live_hood_text1, "field 'mMainAroundLiveHoodText1'", TextView.class);
    // The view is looked up and cast in two separate steps, because the raw view is also needed
    // for the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.m_main_around_live_hood_lp, "field 'mMainAroundLiveHoodLp' and method 'onViewClicked'");
    target.mMainAroundLiveHoodLp = Utils.castView(view, R.id.m_main_around_live_hood_lp, "field 'mMainAroundLiveHoodLp'", RelativeLayout.class);
    liveHoodLpView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four sections call this same method, and the view passed in is the only thing that
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.mMainAroundLiveHoodGrid = Utils.findRequiredViewAsType(source, R.id.m_main_around_live_hood_grid, "field 'mMainAroundLiveHoodGrid'", RecyclerView.class);
    target.mMainAroundShopText1 = Utils.findRequiredViewAsType(source, R.id.m_main_around_shop_text1, "field 'mMainAroundShopText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_main_around_shop_lp, "field 'mMainAroundShopLp' and method 'onViewClicked'");
    target.mMainAroundShopLp = Utils.castView(view, R.id.m_main_around_shop_lp, "field 'mMainAroundShopLp'", RelativeLayout.class);
    shopLpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainAroundShopGrid = Utils.findRequiredViewAsType(source, R.id.m_main_around_shop_grid, "field 'mMainAroundShopGrid'", RecyclerView.class);
    target.mMainAroundBaikeText1 = Utils.findRequiredViewAsType(source, R.id.m_main_around_baike_text1, "field 'mMainAroundBaikeText1'", TextView.class);
    target.mMainAroundBaikeGrid = Utils.findRequiredViewAsType(source, R.id.m_main_around_baike_grid, "field 'mMainAroundBaikeGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_main_around_baike_lp, "field 'mMainAroundBaikeLp' and method 'onViewClicked'");
    target.mMainAroundBaikeLp = Utils.castView(view, R.id.m_main_around_baike_lp, "field 'mMainAroundBaikeLp'", LinearLayout.class);
    baikeLpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainAroundWelfareText1 = Utils.findRequiredViewAsType(source, R.id.m_main_around_welfare_text1, "field 'mMainAroundWelfareText1'", TextView.class);
    target.mMainAroundWelfareImage = Utils.findRequiredViewAsType(source, R.id.m_main_around_welfare_image, "field 'mMainAroundWelfareImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_main_around_welfare_lp, "field 'mMainAroundWelfareLp' and method 'onViewClicked'");
    target.mMainAroundWelfareLp = Utils.castView(view, R.id.m_main_around_welfare_lp, "field 'mMainAroundWelfareLp'", LinearLayout.class);
    welfareLpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AroundFragment target = this.target;
    // A second call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding is marked as released even though the cleanup below
    // still uses the local copy.
    this.target = null;

    target.mMainAroundTopBanner = null;
    target.mMainAroundImageHead = null;
    target.mMainAroundLiveHoodText1 = null;
    target.mMainAroundLiveHoodLp = null;
    target.mMainAroundLiveHoodGrid = null;
    target.mMainAroundShopText1 = null;
    target.mMainAroundShopLp = null;
    target.mMainAroundShopGrid = null;
    target.mMainAroundBaikeText1 = null;
    target.mMainAroundBaikeGrid = null;
    target.mMainAroundBaikeLp = null;
    target.mMainAroundWelfareText1 = null;
    target.mMainAroundWelfareImage = null;
    target.mMainAroundWelfareLp = null;

    // Removing the listener drops the anonymous class that holds the fragment, so the view no
    // longer keeps it alive.
    liveHoodLpView.setOnClickListener(null);
    liveHoodLpView = null;
    shopLpView.setOnClickListener(null);
    shopLpView = null;
    baikeLpView.setOnClickListener(null);
    baikeLpView = null;
    welfareLpView.setOnClickListener(null);
    welfareLpView = null;
  }
}
