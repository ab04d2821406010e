/*
 * The constructor creates a WxInfoModel, so each presenter has its own. A wxInfo call makes one
 * getWxInfoList request with the caller's map. Nothing is parsed or stored here.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.WxInfoModel;

import java.util.HashMap;

/**
 * Passes the payment-info parameters to its model and relays the raw reply or error to the view.
 */
public class WxInfoPresenter extends IWxInfoContract.WxInfoPresenter {

    private WxInfoModel wxInfoModel;
    private IWxInfoContract.IWxInfoView mView;

    public WxInfoPresenter(IWxInfoContract.IWxInfoView view) {
        mView = view;
        wxInfoModel = new WxInfoModel();
    }

    @Override
    public void wxInfo(HashMap<String, String> params) {
        // The callback picks successWxInfo or failureWxInfo by which method the model calls. A
        // null mView silently swallows either.
        wxInfoModel.getWxInfoList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successWxInfo(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureWxInfo(error);
                }
            }
        });
    }
}
