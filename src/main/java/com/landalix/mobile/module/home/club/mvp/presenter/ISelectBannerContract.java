/*
 * Declares a view with success and failure callbacks, a model request and an abstract presenter
 * method, both request methods taking a String-to-String HashMap.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 推流
 */
public interface ISelectBannerContract {
    interface ISelectBannerView {
        void successSelectBanner(String response);
        void failureSelectBanner(String errorMsg);
    }

    interface ISelectBannerModel {
        /**
         * Returns void, so results must flow through the callback.
         */
        void getSelectBannerList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class SelectBannerPresenter {
        public abstract void selectBannerList(HashMap<String, String> optionsMap);
    }
}
