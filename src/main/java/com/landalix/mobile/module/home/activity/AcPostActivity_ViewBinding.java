/*
 * Binds an AcPostActivity's view fields and its two click targets to views looked up by id under a
 * source view, and later undoes that. Lookups go through Utils.findRequiredViewAsType and
 * findRequiredView, which fail when an id is missing or the view has the wrong type. The string
 * passed with each lookup names the field or method in that error. Both click targets forward to
 * onViewClicked, and the views holding those listeners are kept so unbind can detach them.
 */
package com.landalix.mobile.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.tl_vp.InterceptScrollView;
import com.flyco.tablayout.SlidingTabLayout;

public class AcPostActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the binding as released.
     */
    private AcPostActivity target;

    /**
     * Views carrying the back and add click listeners, kept only so unbind can remove those
     * listeners.
     */
    private View view7f0902c6;
    private View view7f0902c0;

    @UiThread
    public AcPostActivity_ViewBinding(AcPostActivity target) {
        // The decor view is the search root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcPostActivity_ViewBinding(final AcPostActivity target, View source) {
        this.target = target;

        View view;
        target.topInfo = Utils.findRequiredViewAsType(source, R.id.top_info, "field 'topInfo'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.container_normal = Utils.findRequiredViewAsType(source, R.id.container_normal, "field 'container_normal'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.interceptScrollView, "field 'mScrollView'", InterceptScrollView.class);
        target.container_top = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'container_top'", LinearLayout.class);
        // The back view is both a field and a click target, so it is looked up once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back_animeCovention, "field 'ivBackAnimeCovention' and method 'onViewClicked'");
        target.ivBackAnimeCovention = Utils.castView(view, R.id.iv_back_animeCovention, "field 'ivBackAnimeCovention'", ImageView.class);
        view7f0902c6 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. It then passes the view to onViewClicked, whose switch on getId picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivImgAnimeCovention = Utils.findRequiredViewAsType(source, R.id.iv_img_animeCovention, "field 'ivImgAnimeCovention'", ImageView.class);
        target.tvTitleAnimeCovention = Utils.findRequiredViewAsType(source, R.id.tv_title_animeCovention, "field 'tvTitleAnimeCovention'", TextView.class);
        target.tvTimeAnimeCovention = Utils.findRequiredViewAsType(source, R.id.tv_time_animeCovention, "field 'tvTimeAnimeCovention'", TextView.class);
        target.tvPriceAnimeCovention = Utils.findRequiredViewAsType(source, R.id.tv_price_animeCovention, "field 'tvPriceAnimeCovention'", TextView.class);
        // The add view is only a click target here; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view7f0902c0 = view;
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
        AcPostActivity target = this.target;
        // A second unbind call throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topInfo = null;
        target.mTabLayout = null;
        target.viewPlace = null;
        target.mViewPager = null;
        target.container_normal = null;
        target.mScrollView = null;
        target.container_top = null;
        target.ivBackAnimeCovention = null;
        target.ivImgAnimeCovention = null;
        target.tvTitleAnimeCovention = null;
        target.tvTimeAnimeCovention = null;
        target.tvPriceAnimeCovention = null;

        // Removing the listeners means these views no longer hold the listener objects, which
        // capture the activity.
        view7f0902c6.setOnClickListener(null);
        view7f0902c6 = null;
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
    }
}
