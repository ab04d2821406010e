/*
 * Declares view, model and presenter roles. OrderDetailPresenter in this package extends the
 * abstract presenter, builds an OrderDetailModel itself, and passes the model's success or error
 * string to the matching view method.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 订单详情
 */
public interface IOrderDetailContract {

    interface IOrderDetailView {
        void successOrderDetail(String result);
        void failureOrderDetail(String msg);
    }

    interface IOrderDetailModel {
        void getOrderDetailList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class OrderDetailPresenter {
        public abstract void orderDetail(HashMap<String, String> params);
    }
}
