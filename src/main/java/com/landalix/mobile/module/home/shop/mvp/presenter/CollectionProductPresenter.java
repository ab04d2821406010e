/*
 * Keeps the view it is given and builds its own CollectionProductModel in the constructor.
 * collectionProduct passes the parameters through unchanged. The model's callback then hands
 * either the raw reply string or the error text to the view, without any parsing here.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.CollectionProductModel;

import java.util.HashMap;

/**
 * Hands the parameters to CollectionProductModel and routes its reply to successCollectionProduct or failureCollectionProduct.
 */
public class CollectionProductPresenter extends ICollectionProductContract.CollectionProductPresenter {

    private CollectionProductModel model;
    private ICollectionProductContract.ICollectionProductView mView;

    public CollectionProductPresenter(ICollectionProductContract.ICollectionProductView view) {
        mView = view;
        // Created here, one per presenter, so each presenter sends its requests through its own
        // model.
        model = new CollectionProductModel();
    }

    @Override
    public void collectionProduct(HashMap<String, String> params) {
        // The parameters go to the model untouched, so the caller must supply the keys the model
        // reads.
        model.getCollectionProductList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                // Guarded against a null view. Nothing in this class sets mView to null, so this
                // only matters if a null view was passed in.
                if (mView != null) {
                    mView.successCollectionProduct(result);
                }
            }

            @Override
            public void error(String error) {
                // The error text is forwarded as received, which may be null.
                if (mView != null) {
                    mView.failureCollectionProduct(error);
                }
            }
        });
    }
}
