/*
 * Declares only a model role: a single method taking string parameters and returning its outcome
 * through ICommunityCallback.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 申请退款
 */
public interface IOrderPayBackRequestContract {

    interface IOrderPayBackRequestModel {
        void getOrderPayBackRequestList(HashMap<String, String> params, ICommunityCallback callback);
    }
}
