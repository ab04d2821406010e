package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * The items of the user's cart.
 */
public interface IShopCarListContract {
    /**
     * Both outcomes arrive as the raw reply (or error text); the view parses it.
     */
    interface IShopCarListView {
        void successShopCarList(String response);
        void failureShopCarList(String errorMsg);
    }

    interface IShopCarListModel {
        void getShopCarList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class ShopCarListPresenter {
        public abstract void shopCarList(HashMap<String, String> params);
    }
}
