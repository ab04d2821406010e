/*
 * The constructor pairs the given view with a new ShopCarListModel. Each shopCarList call hands
 * the parameter map unchanged to one getShopCarList request. The presenter neither transforms nor
 * stores the reply.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.ShopCarListModel;

import java.util.HashMap;

/**
 * Hands the parameters to ShopCarListModel and routes its reply to successShopCarList or failureShopCarList.
 */
public class ShopCarListPresenter extends IShopCarListContract.ShopCarListPresenter {

    private ShopCarListModel model;
    private IShopCarListContract.IShopCarListView mView;

    public ShopCarListPresenter(IShopCarListContract.IShopCarListView view) {
        mView = view;
        model = new ShopCarListModel();
    }

    @Override
    public void shopCarList(HashMap<String, String> params) {
        // Both outcomes are checked against mView when they arrive. A null view means the request
        // still runs but its result is discarded.
        model.getShopCarList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successShopCarList(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureShopCarList(error);
                }
            }
        });
    }
}
