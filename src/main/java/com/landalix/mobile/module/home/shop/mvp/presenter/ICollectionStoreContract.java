package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Follow a store.
 */
public interface ICollectionStoreContract {
    /**
     * Both outcomes arrive as the raw reply (or error text); the view parses it.
     */
    interface ICollectionStoreView {
        void successCollectionStore(String response);
        void failureCollectionStore(String errorMsg);
    }

    interface ICollectionStoreModel {
        void getCollectionStoreList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class CollectionStorePresenter {
        public abstract void collectionStore(HashMap<String, String> params);
    }
}
