/*
 * The constructor creates the DeleteShopCartModel, so callers only supply the view. Each
 * deleteShopCart call hands its parameter map straight to one model request without changing it.
 * The presenter holds no state beyond the two fields set at construction.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.DeleteShopCartModel;

import java.util.HashMap;

/**
 * Hands the parameters to DeleteShopCartModel and routes its reply to successDeleteShopCart or failureDeleteShopCart.
 */
public class DeleteShopCartPresenter extends IDeleteShopCartContract.DeleteShopCartPresenter {

    private DeleteShopCartModel model;
    private IDeleteShopCartContract.IDeleteShopCartView mView;

    public DeleteShopCartPresenter(IDeleteShopCartContract.IDeleteShopCartView view) {
        mView = view;
        model = new DeleteShopCartModel();
    }

    @Override
    public void deleteShopCart(HashMap<String, String> params) {
        // The success and error strings reach the view untouched. If mView is null, the reply is
        // dropped and no exception is raised.
        model.getDeleteShopCartList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successDeleteShopCart(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureDeleteShopCart(error);
                }
            }
        });
    }
}
