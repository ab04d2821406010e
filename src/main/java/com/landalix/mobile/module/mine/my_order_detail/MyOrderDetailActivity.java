/*
 * Shows one points order. onCreate builds the Dagger component that injects the presenter with
 * this screen as its view, hides the content and asks the presenter for the order whose id came in
 * the intent. The presenter answers through showOrder, which fills every field and reveals the
 * content. The two action buttons call back into the presenter, whose reply comes back through
 * showOrder again, and onDestroy detaches it.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.CreatePointsOrderBean;
import com.landalix.mobile.module.mine.my_order.MyOrderListPresenter;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.SquareImageView;
import com.landalix.mobile.widget.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 订单详情 of a points order (extra EXTRA_ORDER_ID): its state and delivery, the receiver, what was
 * exchanged and for how many points; 取消订单 while it is not shipped, 确认收货 once it is.
 */
public class MyOrderDetailActivity extends MyBaseActivity implements MyOrderDetailContract.View {

    /**
     * Key of the string extra that holds the order id; a missing extra reaches requestOrder as
     * null.
     */
    public static final String EXTRA_ORDER_ID = "order_id";

    @Inject
    MyOrderDetailPresenter myOrderDetailPresenter;

    TitleBarView m_js_common_title;
    LinearLayout mCancelLayout;
    LinearLayout mOrderStatusLayout;
    TextView mDeliveryLabel;
    TextView mDeliveryMethod;
    TextView mDeliveryLogistitcs;
    EditText mEditLogistticsInfo;
    TextView mNoiteText;
    ImageView mLocationImage;
    TextView mBuyer;
    TextView mBuyerPhone;
    TextView mBuyerAddress;
    SquareImageView mProductImage;
    TextView mProductPrice;
    TextView mProductTitle;
    TextView mBuyCount;
    TextView mOrderPrice;
    TextView mDeliveryMethodBottom;
    TextView mOrderID;
    TextView mOrderTime;
    ImageView mCancelOrderButton;
    ScrollView mContainer;
    ImageView mOrderButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        DaggerMyOrderDetailPresenterComponent.builder()
                .myOrderDetailPresenterModule(new MyOrderDetailPresenterModule(this)).build().inject(this);
        // Stays hidden until the first showOrder, so empty fields never show while the request is
        // out.
        mContainer.setVisibility(View.INVISIBLE);
        myOrderDetailPresenter.requestOrder(getIntent().getStringExtra(EXTRA_ORDER_ID));
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both actions send the id stored by requestOrder in onCreate; a successful reply redraws
        // the screen through showOrder with the order as it now is.
        if (id == R.id.btn_cancel_order) {
            myOrderDetailPresenter.cancelOrder();
        } else if (id == R.id.btn_orders) {
            myOrderDetailPresenter.confirmReceive();
        }
    }

    @Override
    public void showOrder(CreatePointsOrderBean.DataBean order) {
        // The status alone decides which blocks and buttons show: 4 shows the cancel block instead
        // of the status block, 1 shows the cancel button and 2 the confirm button, each hidden or
        // shown through its parent view.
        int status = order.getStatus();
        mContainer.setVisibility(View.VISIBLE);
        mCancelLayout.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        mOrderStatusLayout.setVisibility(status == 4 ? View.GONE : View.VISIBLE);
        mDeliveryLabel.setText(MyOrderListPresenter.statusText(status));
        mDeliveryMethod.setText("快递配送");
        mDeliveryMethodBottom.setText("快递配送");
        // A non-empty delivery number counts as shipped; without one the company line reads 暂无物流信息
        // and the number box is cleared.
        boolean shipped = !Utils.isStringEmpty(order.getDeliverySn());
        mDeliveryLogistitcs.setText(shipped ? order.getDeliveryCompany() : "暂无物流信息");
        mEditLogistticsInfo.setText(shipped ? order.getDeliverySn() : "");
        mNoiteText.setText(order.getRemark());
        mBuyer.setText(order.getRecName());
        mBuyerPhone.setText(order.getRecPhone());
        mBuyerAddress.setText(order.getRecAddress());
        mProductTitle.setText(order.getPointsProdName());
        // Unit points and order total both get the 积分 suffix, e.g. 300 shows as 300积分, and a
        // quantity of 2 shows as x2.
        mProductPrice.setText(order.getPointsPrice() + "积分");
        mBuyCount.setText("x" + order.getQuantity());
        mOrderPrice.setText(order.getPrice() + "积分");
        // Falls back to the id built by MyOrderListPresenter.orderId when the order carries no
        // order number.
        mOrderID.setText(Utils.isStringEmpty(order.getOrderNum()) ? MyOrderListPresenter.orderId(order) : order.getOrderNum());
        // createTime is taken as epoch milliseconds and formatted in the device's default time
        // zone, e.g. 0 in a UTC+8 zone gives 1970-01-01 08:00:00.
        mOrderTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(order.getCreateTime())));
        ((View) mCancelOrderButton.getParent()).setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        ((View) mOrderButton.getParent()).setVisibility(status == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter's view reference; the presenter's reply handler skips showOrder once
        // its view is null, so a reply arriving after close does not touch this screen.
        myOrderDetailPresenter.detachView();
        super.onDestroy();
    }
}
