/*
 * Creates a StoreListModel at construction and keeps the supplied view. storeList forwards its map
 * to getStoreList once per call. The presenter adds no parsing, caching or retries.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.StoreListModel;

import java.util.HashMap;

/**
 * Hands the parameters to StoreListModel and routes its reply to successStoreList or failureStoreList.
 */
public class StoreListPresenter extends IStoreListContract.StoreListPresenter {

    private StoreListModel model;
    private IStoreListContract.IStoreListView mView;

    public StoreListPresenter(IStoreListContract.IStoreListView view) {
        mView = view;
        model = new StoreListModel();
    }

    @Override
    public void storeList(HashMap<String, String> params) {
        // The model's error text ends up in failureStoreList. If mView is null, both branches skip
        // the view entirely.
        model.getStoreList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successStoreList(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureStoreList(error);
                }
            }
        });
    }
}
