/*
 * Binds the views of an AnimeCoventionActivity layout to the activity's fields with ButterKnife
 * and wires the back and add icons to the activity's onViewClicked. The constructor looks up each
 * view by id under the source view and throws if one is missing or has the wrong type. unbind
 * reverses this by nulling those fields and removing both click listeners, and it may run only
 * once per binding.
 */
package com.landalix.mobile.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.flyco.tablayout.SlidingTabLayout;

public class AnimeCoventionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AnimeCoventionActivity target;

  /**
   * Kept so unbind can detach the listener from the back icon.
   */
  private View view7f0902c6;

  /**
   * Kept so unbind can detach the listener from the add icon.
   */
  private View view7f0902c0;

  @UiThread
  public AnimeCoventionActivity_ViewBinding(AnimeCoventionActivity target) {
    // Uses the window's decor view as the root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimeCoventionActivity_ViewBinding(final AnimeCoventionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivImgAnimeCovention = Utils.findRequiredViewAsType(source, R.id.iv_img_animeCovention, "field 'ivImgAnimeCovention'", ImageView.class);
    target.tvTitleAnimeCovention = Utils.findRequiredViewAsType(source, R.id.tv_title_animeCovention, "field 'tvTitleAnimeCovention'", TextView.class);
    target.tvTimeAnimeCovention = Utils.findRequiredViewAsType(source, R.id.tv_time_animeCovention, "field 'tvTimeAnimeCovention'", TextView.class);
    target.tvPriceAnimeCovention = Utils.findRequiredViewAsType(source, R.id.tv_price_animeCovention, "field 'tvPriceAnimeCovention'", TextView.class);
    target.animeCoventionTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'animeCoventionTabLayout'", SlidingTabLayout.class);
    target.animeCoventionViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'animeCoventionViewPager'", ViewPager.class);
    // The view is found once and then cast, so the same object serves both as the field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.iv_back_animeCovention, "field 'ivBackAnimeCovention' and method 'onViewClicked'");
    target.ivBackAnimeCovention = Utils.castView(view, R.id.iv_back_animeCovention, "field 'ivBackAnimeCovention'", ImageView.class);
    view7f0902c6 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0902c0 = view;
    // Both icons share onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimeCoventionActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgAnimeCovention = null;
    target.tvTitleAnimeCovention = null;
    target.tvTimeAnimeCovention = null;
    target.tvPriceAnimeCovention = null;
    target.animeCoventionTabLayout = null;
    target.animeCoventionViewPager = null;
    target.ivBackAnimeCovention = null;
    target.ivAdd = null;

    // Removing the listeners drops their references to the activity.
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
