package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Take items out of the user's cart.
 */
public interface IDeleteShopCartContract {
    /**
     * Both outcomes arrive as the raw reply (or error text); the view parses it.
     */
    interface IDeleteShopCartView {
        void successDeleteShopCart(String response);
        void failureDeleteShopCart(String errorMsg);
    }

    interface IDeleteShopCartModel {
        void getDeleteShopCartList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class DeleteShopCartPresenter {
        public abstract void deleteShopCart(HashMap<String, String> params);
    }
}
