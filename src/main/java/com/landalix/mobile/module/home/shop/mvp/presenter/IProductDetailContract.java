/*
 * Declares view, model and presenter roles. ProductDetailPresenter in this package extends the
 * abstract presenter and forwards its map to ProductDetailModel; the callback's success or error
 * string goes to the matching view method.
 */
package com.landalix.mobile.module.home.shop.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 商品详情
 */
public interface IProductDetailContract {

    interface IProductDetailView {
        void successProductDetail(String result);
        void failureProductDetail(String msg);
    }

    interface IProductDetailModel {
        void getProductDetailList(HashMap<String, String> params, ICommunityCallback callback);
    }

    abstract class ProductDetailPresenter {
        public abstract void productDetail(HashMap<String, String> params);
    }
}
