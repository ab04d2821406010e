/*
 * Declares a view role with separate success and failure methods, each taking one string. It also
 * declares a model method that reports through ICommunityCallback; no presenter type is declared.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 确认收货
 */
public interface IConfirmRecivePackageContract {

    interface IConfirmRecivePackageView {
        void successConfirmRecivePackage(String result);
        void failureConfirmRecivePackage(String msg);
    }

    interface IConfirmRecivePackageModel {
        void getConfirmRecivePackageList(HashMap<String, String> params, ICommunityCallback callback);
    }
}
