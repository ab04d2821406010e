/*
 * Connects ShopMallHomePageActivity to its layout. Nine view fields are looked up by id under the
 * given root and cast to their types. The follow icon, the followed text and the close icon get
 * click listeners that forward to the activity's onViewClicked, where the view's id picks the
 * action. Those three views are kept so unbind can detach their listeners after clearing the
 * activity's fields. Binding needs the content view already set, because every lookup is required.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;

public class ShopMallHomePageActivity_ViewBinding implements Unbinder {

    private ShopMallHomePageActivity target;
    /**
     * These fields are used only by unbind. The close icon has no field on the activity, so
     * closeShopView is the only reference to it.
     */
    private View ivFollowShopView;
    private View tvFollowShopView;
    private View closeShopView;

    public ShopMallHomePageActivity_ViewBinding(ShopMallHomePageActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShopMallHomePageActivity_ViewBinding(final ShopMallHomePageActivity target, View source) {
        this.target = target;

        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopFansNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans_num, "field 'tvShopFansNum'", TextView.class);
        target.stickyHeadView = Utils.findRequiredViewAsType(source, R.id.stickyHeadView, "field 'stickyHeadView'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.stl_tabs, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // A missing id, or a view of another class, makes the lookup or cast throw with the field
        // named in the message.
        View view = Utils.findRequiredView(source, R.id.iv_follow_shop, "field 'ivFollowShop' and method 'onViewClicked'");
        target.ivFollowShop = Utils.castView(view, R.id.iv_follow_shop, "field 'ivFollowShop'", ImageView.class);
        ivFollowShopView = view;
        // Debounced, so taps arriving together trigger a single follow request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_shop, "field 'tvFollowShop' and method 'onViewClicked'");
        target.tvFollowShop = Utils.castView(view, R.id.tv_follow_shop, "field 'tvFollowShop'", TextView.class);
        tvFollowShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'relImg'", ImageView.class);
        // The close icon is bound for its click only, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_colse_shop, "method 'onViewClicked'");
        closeShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopMallHomePageActivity target = this.target;
        // The target is nulled before anything else, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShopLogo = null;
        target.tvShopName = null;
        target.tvShopFansNum = null;
        target.stickyHeadView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ivFollowShop = null;
        target.tvFollowShop = null;
        target.relImg = null;

        // Removing the listeners drops the references to the activity that these views hold
        // through them.
        ivFollowShopView.setOnClickListener(null);
        ivFollowShopView = null;
        tvFollowShopView.setOnClickListener(null);
        tvFollowShopView = null;
        closeShopView.setOnClickListener(null);
        closeShopView = null;
    }
}
