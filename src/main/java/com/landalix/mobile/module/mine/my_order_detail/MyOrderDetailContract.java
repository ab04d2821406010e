/*
 * Binds the order detail screen to its presenter: the presenter loads, cancels or confirms one
 * order by id and hands each resulting order to the view's showOrder.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.module.home.shop.bean.CreatePointsOrderBean;

/**
 * Pairs a points order's detail screen with its presenter.
 */
class MyOrderDetailContract {

    interface View extends BaseContract.View {
        void showOrder(CreatePointsOrderBean.DataBean order);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestOrder(String orderId);

        void cancelOrder();

        void confirmReceive();
    }
}
