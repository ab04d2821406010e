/*
 * Each instance creates and owns its FollowShopModel and keeps the view passed to its constructor.
 * A followShop call issues one getFollowShopList request with the caller's map.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.FollowShopModel;

import java.util.HashMap;

/**
 * Hands the parameters to FollowShopModel and routes its reply to successFollowShop or failureFollowShop.
 */
public class FollowShopPresenter extends IFollowShopContract.FollowShopPresenter {

    private FollowShopModel model;
    private IFollowShopContract.IFollowShopView mView;

    public FollowShopPresenter(IFollowShopContract.IFollowShopView view) {
        mView = view;
        model = new FollowShopModel();
    }

    @Override
    public void followShop(HashMap<String, String> params) {
        // The error branch passes the model's error text to failureFollowShop, whose parameter is
        // named result. Neither branch acts when the view is null.
        model.getFollowShopList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successFollowShop(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureFollowShop(error);
                }
            }
        });
    }
}
