/*
 * The presenter builds its own OrderDetailModel and holds a single view. Each orderDetail call
 * makes exactly one model request and passes the map along unchanged. The view gets whatever
 * string the model returns, whether success or error, and must parse or show it itself.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.OrderDetailModel;

import java.util.HashMap;

/**
 * Asks its model for an order's detail (userId, merId, mainOrderId) and hands the reply to the view.
 */
public class OrderDetailPresenter extends IOrderDetailContract.OrderDetailPresenter {

    private OrderDetailModel orderDetailModel;
    private IOrderDetailContract.IOrderDetailView mView;

    public OrderDetailPresenter(IOrderDetailContract.IOrderDetailView view) {
        mView = view;
        orderDetailModel = new OrderDetailModel();
    }

    @Override
    public void orderDetail(HashMap<String, String> params) {
        // The callback checks mView at reply time. A presenter constructed with a null view still
        // triggers the request but delivers nothing.
        orderDetailModel.getOrderDetailList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successOrderDetail(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureOrderDetail(error);
                }
            }
        });
    }
}
