/*
 * Connects a ShopListActivity to its layout. Each annotated field is looked up by view id under
 * the given root and cast to its declared type. Six of those views also get a click listener that
 * forwards to the activity's onViewClicked. The clickable views are kept here as well, so unbind
 * can detach their listeners after clearing the activity's fields. Binding must happen after the
 * activity's content view is set, because every lookup is required and fails when the id is absent
 * from the tree.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopListActivity_ViewBinding implements Unbinder {

    /**
     * The activity being filled in. Unbind sets it to null, and that null is how a second unbind
     * is detected.
     */
    private ShopListActivity target;
    /**
     * These six fields hold the clickable views so unbind can still reach them and remove their
     * listeners after the activity's own fields are nulled.
     */
    private View linBackView;
    private View linPriceView;
    private View tvAllView;
    private View tvXlView;
    private View tvPriceView;
    private View tvSelectView;

    /**
     * Uses the window's decor view as the search root, so a view anywhere in the activity's window
     * can be found.
     */
    public ShopListActivity_ViewBinding(ShopListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from the description text, when no
        // view has this id. A missing id therefore fails at bind time instead of surfacing later
        // as a null.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        // The debouncing listener drops a repeated click that arrives right after the first one,
        // so a double tap reaches onViewClicked once. The view passed on lets the single handler
        // tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the required lookup and the type check in one call, and it
        // fails if the view found is not of the given class.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
        target.ivNo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_no, "field 'ivNo'", ImageView.class);
        target.tvNoView = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.l_noView, "field 'tvNoView'", LinearLayout.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'mRecy'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_price, "field 'ivPrice'", ImageView.class);
        // Each clickable view follows the same order: look it up, cast it to the field's type,
        // keep the view for unbind, then attach a listener forwarding to onViewClicked.
        view = Utils.findRequiredView(source, com.landalix.mobile.R.id.lin_price, "field 'linPrice' and method 'onViewClicked'");
        target.linPrice = Utils.castView(view, com.landalix.mobile.R.id.lin_price, "field 'linPrice'", RelativeLayout.class);
        linPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, com.landalix.mobile.R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_xl, "field 'tvXl' and method 'onViewClicked'");
        target.tvXl = Utils.castView(view, com.landalix.mobile.R.id.tv_xl, "field 'tvXl'", TextView.class);
        tvXlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(view, com.landalix.mobile.R.id.tv_price, "field 'tvPrice'", TextView.class);
        tvPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, com.landalix.mobile.R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a
        // repeated call reaches the exception instead of clearing twice.
        ShopListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references into the view tree.
        target.linBack = null;
        target.tvTitle = null;
        target.relBg = null;
        target.ivNo = null;
        target.tvNoView = null;
        target.mRecy = null;
        target.mRefresh = null;
        target.iv_top = null;
        target.ivPrice = null;
        target.linPrice = null;
        target.tvAll = null;
        target.tvXl = null;
        target.tvPrice = null;
        target.tvSelect = null;

        // The listeners are removed from the kept views because each anonymous listener holds the
        // activity, which would otherwise stay reachable from those views.
        linBackView.setOnClickListener(null);
        linBackView = null;
        linPriceView.setOnClickListener(null);
        linPriceView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvXlView.setOnClickListener(null);
        tvXlView = null;
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
    }
}
