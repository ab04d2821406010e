/*
 * Declares only a model role: one method that takes string parameters and answers through
 * ICommunityCallback.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 种草（关注的商品）列表
 */
public interface IShopFollowContract {

    interface IShopFollowModel {
        void getShopFollowList(HashMap<String, String> params, ICommunityCallback callback);
    }
}
