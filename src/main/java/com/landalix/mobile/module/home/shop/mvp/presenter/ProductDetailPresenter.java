/*
 * Every instance owns a ProductDetailModel made in the constructor and the view it was given. The
 * productDetail map goes to getProductDetailList as is. The presenter keeps no request state, so
 * overlapping calls each get their own callback.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.model.ProductDetailModel;

import java.util.HashMap;

/**
 * Asks its model for a product's detail (productId, userUuid) and hands the reply to the view.
 */
public class ProductDetailPresenter extends IProductDetailContract.ProductDetailPresenter {

    private ProductDetailModel productDetailModel;
    private IProductDetailContract.IProductDetailView mView;

    public ProductDetailPresenter(IProductDetailContract.IProductDetailView view) {
        mView = view;
        productDetailModel = new ProductDetailModel();
    }

    @Override
    public void productDetail(HashMap<String, String> params) {
        // At reply time the callback sends result to successProductDetail or error to
        // failureProductDetail. Nothing is delivered if the view is null.
        productDetailModel.getProductDetailList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successProductDetail(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureProductDetail(error);
                }
            }
        });
    }
}
