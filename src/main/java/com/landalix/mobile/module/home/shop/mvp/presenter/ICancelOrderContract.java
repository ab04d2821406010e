/*
 * Declares only a model role: one method that takes string parameters and reports through an
 * ICommunityCallback.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 取消订单
 */
public interface ICancelOrderContract {

    interface ICancelOrderModel {
        void getCancelOrderList(HashMap<String, String> params, ICommunityCallback callback);
    }
}
