/*
 * Joins one view to a ProductCategorysLevelTwoModel the presenter creates itself. The request
 * method is named productCategorysLevelTwoList, while the view methods drop the List suffix. A
 * single call produces one model request, and the outcome string goes to the view untouched.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.ProductCategorysLevelTwoModel;

import java.util.HashMap;

/**
 * Hands the parameters to ProductCategorysLevelTwoModel and routes its reply to successProductCategorysLevelTwo or failureProductCategorysLevelTwo.
 */
public class ProductCategorysLevelTwoPresenter extends IProductCategorysLevelTwoContract.ProductCategorysLevelTwoPresenter {

    private ProductCategorysLevelTwoModel model;
    private IProductCategorysLevelTwoContract.IProductCategorysLevelTwoView mView;

    /**
     * The model is built here rather than injected, so each presenter has its own model instance.
     */
    public ProductCategorysLevelTwoPresenter(IProductCategorysLevelTwoContract.IProductCategorysLevelTwoView view) {
        mView = view;
        model = new ProductCategorysLevelTwoModel();
    }

    @Override
    public void productCategorysLevelTwoList(HashMap<String, String> params) {
        // Success and error are kept apart only by which callback method the model invokes. With a
        // null view both are ignored.
        model.getProductCategorysLevelTwoList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successProductCategorysLevelTwo(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureProductCategorysLevelTwo(error);
                }
            }
        });
    }
}
