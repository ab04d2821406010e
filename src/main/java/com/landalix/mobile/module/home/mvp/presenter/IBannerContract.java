package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * 轮播图
 */
public interface IBannerContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface IBannerView {
        void successBanner(String response);
        void failureBanner(String errorMsg);
    }

    interface IBannerModel {
        void getBannerList(HashMap<String, String> optionsMap, ISelectCallback callback);
    }

    abstract class BannerPresenter {
        public abstract void bannerList(HashMap<String, String> optionsMap);
    }
}
