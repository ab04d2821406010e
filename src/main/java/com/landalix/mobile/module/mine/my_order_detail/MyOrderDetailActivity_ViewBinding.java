/*
 * Connects MyOrderDetailActivity's view fields to the views under a root view and routes clicks on
 * two buttons to the activity's onViewClicked. The constructor looks up each view, casts it, and
 * stores it on the activity. The two clickable views are also kept in fields here so unbind() can
 * detach their listeners. unbind() is meant to run once after binding: it clears the activity's
 * fields, then the listeners, and a second call throws.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.SquareImageView;
import com.landalix.mobile.widget.TitleBarView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
     */
    private MyOrderDetailActivity target;

    /**
     * Kept so unbind() can remove the click listener set on the orders button.
     */
    private View view7f0900f4;

    /**
     * Kept so unbind() can remove the click listener set on the cancel-order button.
     */
    private View view7f0900ed;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // source or the view has another type. The quoted text is used only in those messages. The
        // title bar id comes from the imported R class, while every other id goes through
        // com.landalix.mobile.R.
        target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'm_js_common_title'", TitleBarView.class);
        target.mCancelLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.ll_order_cancel, "field 'mCancelLayout'", LinearLayout.class);
        target.mOrderStatusLayout = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.ll_order_status, "field 'mOrderStatusLayout'", LinearLayout.class);
        target.mDeliveryLabel = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_delivery_label, "field 'mDeliveryLabel'", TextView.class);
        target.mDeliveryMethod = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_delivery_method, "field 'mDeliveryMethod'", TextView.class);
        target.mDeliveryLogistitcs = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_delivery_logistics, "field 'mDeliveryLogistitcs'", TextView.class);
        target.mEditLogistticsInfo = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.et_logistics_info, "field 'mEditLogistticsInfo'", EditText.class);
        target.mNoiteText = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_notice, "field 'mNoiteText'", TextView.class);
        target.mLocationImage = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.iv_location, "field 'mLocationImage'", ImageView.class);
        target.mBuyer = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_buyer, "field 'mBuyer'", TextView.class);
        target.mBuyerPhone = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_buyer_phone_num, "field 'mBuyerPhone'", TextView.class);
        target.mBuyerAddress = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_buyer_address, "field 'mBuyerAddress'", TextView.class);
        target.mProductImage = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.siv_order_image, "field 'mProductImage'", SquareImageView.class);
        target.mProductPrice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_price, "field 'mProductPrice'", TextView.class);
        target.mProductTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'mProductTitle'", TextView.class);
        target.mBuyCount = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_buyCount, "field 'mBuyCount'", TextView.class);
        target.mOrderPrice = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_price, "field 'mOrderPrice'", TextView.class);
        target.mDeliveryMethodBottom = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_delivery_method_bottom, "field 'mDeliveryMethodBottom'", TextView.class);
        target.mOrderID = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_id, "field 'mOrderID'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_order_time, "field 'mOrderTime'", TextView.class);
        // The button is first found as a plain View, so the same reference can be cast into the
        // field, saved for unbind(), and given a listener.
        view = Utils.findRequiredView(source, com.landalix.mobile.R.id.btn_cancel_order, "field 'mCancelOrderButton' and method 'onViewClicked'");
        target.mCancelOrderButton = Utils.castView(view, com.landalix.mobile.R.id.btn_cancel_order, "field 'mCancelOrderButton'", ImageView.class);
        view7f0900ed = view;
        // The debouncing listener ignores a rapid repeat tap, so a double tap reaches the handler
        // once. It passes the clicked view along so onViewClicked can tell the cancel and orders
        // buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.scrollView_container, "field 'mContainer'", ScrollView.class);
        // Same find, cast, save and listen sequence as the cancel button, with both buttons
        // sending clicks to the one onViewClicked handler.
        view = Utils.findRequiredView(source, com.landalix.mobile.R.id.btn_orders, "field 'mOrderButton' and method 'onViewClicked'");
        target.mOrderButton = Utils.castView(view, com.landalix.mobile.R.id.btn_orders, "field 'mOrderButton'", ImageView.class);
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        // Rejects a second call rather than nulling fields of an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call even if clearing
        // fails partway.
        this.target = null;

        // Nulling the references lets the views be collected with the layout; activity code that
        // runs after unbind() will see these fields as null.
        target.m_js_common_title = null;
        target.mCancelLayout = null;
        target.mOrderStatusLayout = null;
        target.mDeliveryLabel = null;
        target.mDeliveryMethod = null;
        target.mDeliveryLogistitcs = null;
        target.mEditLogistticsInfo = null;
        target.mNoiteText = null;
        target.mLocationImage = null;
        target.mBuyer = null;
        target.mBuyerPhone = null;
        target.mBuyerAddress = null;
        target.mProductImage = null;
        target.mProductPrice = null;
        target.mProductTitle = null;
        target.mBuyCount = null;
        target.mOrderPrice = null;
        target.mDeliveryMethodBottom = null;
        target.mOrderID = null;
        target.mOrderTime = null;
        target.mCancelOrderButton = null;
        target.mContainer = null;
        target.mOrderButton = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which in
        // turn hold the activity.
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
    }
}
