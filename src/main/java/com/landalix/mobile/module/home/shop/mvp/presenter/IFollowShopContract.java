/*
 * Declares view, model and presenter roles. FollowShopPresenter in this package extends the
 * presenter class and feeds the model's callback into the two view methods; failureFollowShop
 * receives error text.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 关注的店铺
 */
public interface IFollowShopContract {

    interface IFollowShopView {
        void successFollowShop(String result);
        void failureFollowShop(String result);
    }

    interface IFollowShopModel {
        void getFollowShopList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class FollowShopPresenter {
        public abstract void followShop(HashMap<String, String> params);
    }
}
