package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Model, view and presenter roles for the Wx payment-info request (userId, merId, orderId).
 */
public interface IWxInfoContract {

    interface IWxInfoModel {
        void getWxInfoList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IWxInfoView {

        void successWxInfo(String result);

        void failureWxInfo(String msg);
    }

    abstract class WxInfoPresenter {
        abstract public void wxInfo(HashMap<String, String> params);
    }
}
