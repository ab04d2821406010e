/*
 * Declares a view and a model role but no presenter class. failureProductList's parameter is named
 * result, though it sits on the failure path.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 商品列表
 */
public interface IProductListContract {

    interface IProductListView {
        void successProductList(String result);
        void failureProductList(String result);
    }

    interface IProductListModel {
        void getProductList(HashMap<String, String> params, ICommunityCallback callback);
    }
}
