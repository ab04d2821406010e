/*
 * Each instance builds its own CollectionStoreModel in the constructor and keeps one view for its
 * whole life. Every collectionStore call starts one model request. The strings come back from the
 * model and go to the view unchanged, so this presenter does no parsing or checking of its own.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.CollectionStoreModel;

import java.util.HashMap;

/**
 * Hands the parameters to CollectionStoreModel and routes its reply to successCollectionStore or failureCollectionStore.
 */
public class CollectionStorePresenter extends ICollectionStoreContract.CollectionStorePresenter {

    private CollectionStoreModel model;
    private ICollectionStoreContract.ICollectionStoreView mView;

    public CollectionStorePresenter(ICollectionStoreContract.ICollectionStoreView view) {
        mView = view;
        model = new CollectionStoreModel();
    }

    @Override
    public void collectionStore(HashMap<String, String> params) {
        // The anonymous callback reads mView only when the model answers. A presenter built with a
        // null view still sends the request but drops both outcomes.
        model.getCollectionStoreList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successCollectionStore(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureCollectionStore(error);
                }
            }
        });
    }
}
