/*
 * Holds only a view role, with success and failure string methods, and a model role that takes a
 * parameter map and an ICommunityCallback.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 删除订单
 */
public interface IDeleteOrderContract {

    interface IDeleteOrderView {
        void successDeleteOrder(String result);
        void failureDeleteOrder(String msg);
    }

    interface IDeleteOrderModel {
        void getDeleteOrderList(HashMap<String, String> params, ICommunityCallback callback);
    }
}
