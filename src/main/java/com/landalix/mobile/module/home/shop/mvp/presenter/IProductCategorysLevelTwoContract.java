package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Product categories of a store (parents with their sub-categories).
 */
public interface IProductCategorysLevelTwoContract {
    /**
     * Both outcomes arrive as the raw reply (or error text); the view parses it.
     */
    interface IProductCategorysLevelTwoView {
        void successProductCategorysLevelTwo(String response);
        void failureProductCategorysLevelTwo(String errorMsg);
    }

    interface IProductCategorysLevelTwoModel {
        void getProductCategorysLevelTwoList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class ProductCategorysLevelTwoPresenter {
        public abstract void productCategorysLevelTwoList(HashMap<String, String> params);
    }
}
