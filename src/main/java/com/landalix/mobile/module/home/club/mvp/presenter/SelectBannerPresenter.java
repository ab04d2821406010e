/*
 * The constructor pairs the view with a new SelectBannerModel. selectBannerList forwards the
 * params, and the callback gives the raw banner reply to successSelectBanner or the error message
 * to failureSelectBanner, skipping both when the view is null.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.SelectBannerModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Passes the banner place (showSection) to its model and hands the raw reply or error to the view.
 */
public class SelectBannerPresenter extends ISelectBannerContract.SelectBannerPresenter {

    private ISelectBannerContract.ISelectBannerView mView;
    private SelectBannerModel selectBannerModel;

    public SelectBannerPresenter(ISelectBannerContract.ISelectBannerView view) {
        mView = view;
        selectBannerModel = new SelectBannerModel();
    }

    @Override
    public void selectBannerList(HashMap<String, String> params) {
        // No showSection default exists here; whatever value the map holds, or none, reaches the
        // model.
        selectBannerModel.getSelectBannerList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successSelectBanner(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureSelectBanner(error);
                }
            }
        });
    }
}
