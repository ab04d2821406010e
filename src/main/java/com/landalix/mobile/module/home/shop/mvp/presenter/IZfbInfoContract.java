package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Model, view and presenter roles for the Zfb payment-info request (userId, merId, orderId).
 */
public interface IZfbInfoContract {

    interface IZfbInfoModel {
        void getZfbInfoList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IZfbInfoView {

        void successZfbInfo(String result);

        void failureZfbInfo(String msg);
    }

    abstract class ZfbInfoPresenter {
        abstract public void zfbInfo(HashMap<String, String> params);
    }
}
