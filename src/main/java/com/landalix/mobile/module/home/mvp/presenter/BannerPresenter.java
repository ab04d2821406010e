/*
 * Connects an IBannerView to a BannerModel owned by this presenter. bannerList passes the options
 * map on unchanged; only its "tagName" entry is used. The asynchronous result is then sent to
 * successBanner as reply text, or to failureBanner as the error message.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.BannerModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * Hands the request to BannerModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class BannerPresenter extends IBannerContract.BannerPresenter {

    private IBannerContract.IBannerView mView;
    private BannerModel bannerModel;

    public BannerPresenter(IBannerContract.IBannerView mView) {
        this.mView = mView;
        // The model is created per presenter and is not shared.
        bannerModel = new BannerModel();
    }

    @Override
    public void bannerList(HashMap<String, String> params) {
        if (bannerModel != null) {
            // This call returns at once, and the view is told the outcome later by the model's
            // callback.
            bannerModel.getBannerList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    // mView is only set at construction, so a null view does not stop the request.
                    if (mView != null) {
                        mView.successBanner(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureBanner(msg);
                    }
                }
            });
        }
    }
}
