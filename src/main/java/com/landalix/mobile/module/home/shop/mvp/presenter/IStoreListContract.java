/*
 * Declares view, model and presenter roles. StoreListPresenter in this package extends the
 * presenter class and routes model errors to failureStoreList, whose parameter is named result.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 商家列表
 */
public interface IStoreListContract {

    interface IStoreListView {
        void successStoreList(String result);
        void failureStoreList(String result);
    }

    interface IStoreListModel {
        void getStoreList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class StoreListPresenter {
        public abstract void storeList(HashMap<String, String> params);
    }
}
