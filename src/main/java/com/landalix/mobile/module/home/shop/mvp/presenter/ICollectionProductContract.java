package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 种草 (collect) a product.
 */
public interface ICollectionProductContract {
    /**
     * Both outcomes arrive as the raw reply (or error text); the view parses it.
     */
    interface ICollectionProductView {
        void successCollectionProduct(String response);
        void failureCollectionProduct(String errorMsg);
    }

    interface ICollectionProductModel {
        void getCollectionProductList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class CollectionProductPresenter {
        public abstract void collectionProduct(HashMap<String, String> params);
    }
}
