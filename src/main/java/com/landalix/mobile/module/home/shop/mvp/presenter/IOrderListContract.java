/*
 * Declares only a model role, whose single method reports the outcome of a map-driven request
 * through ICommunityCallback.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 订单列表
 */
public interface IOrderListContract {

    interface IOrderListModel {
        void getOrderList(HashMap<String, String> params, ICommunityCallback callback);
    }
}
