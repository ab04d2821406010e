/*
 * Each presenter owns a ZfbInfoModel created in its constructor, together with the view it was
 * given. Every zfbInfo call forwards its parameter map unchanged to one getZfbInfoList request.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.ZfbInfoModel;

import java.util.HashMap;

/**
 * Passes the payment-info parameters to its model and relays the raw reply or error to the view.
 */
public class ZfbInfoPresenter extends IZfbInfoContract.ZfbInfoPresenter {

    private ZfbInfoModel zfbInfoModel;
    private IZfbInfoContract.IZfbInfoView mView;

    public ZfbInfoPresenter(IZfbInfoContract.IZfbInfoView view) {
        mView = view;
        zfbInfoModel = new ZfbInfoModel();
    }

    @Override
    public void zfbInfo(HashMap<String, String> params) {
        // mView is tested when the model answers. A presenter built with a null view still sends
        // the request but never reports back.
        zfbInfoModel.getZfbInfoList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successZfbInfo(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureZfbInfo(error);
                }
            }
        });
    }
}
