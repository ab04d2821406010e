/*
 * Fetches one product's detail by posting its id to the product detail endpoint and hands the raw
 * response string to an ICommunityCallback. The caller's map supplies the id, the stored login
 * session key becomes the authToken header, and GetProductDetailApiParameter builds the body. The
 * request runs asynchronously on the shared LiteHttpManager, so getProductDetailList returns
 * before either callback branch fires.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetProductDetailApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IProductDetailContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * 带货详情model
 */
public class ProductDetailModel implements IProductDetailContract.IProductDetailModel {

    @Override
    public void getProductDetailList(HashMap<String, String> params, final ICommunityCallback callback) {

        // HashMap.get yields null when the caller left out "productId", and that null goes
        // straight into the body builder with no check here.
        String productId = params.get("productId");
        String userUuid = params.get("userUuid");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/selectProductDetailByProductId");
        // Reads the session key saved in the "common_setting" preferences; with nothing stored,
        // the header is still added, carrying an empty string.
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", authToken);
        postRequest.setHttpBody(new GetProductDetailApiParameter(productId).getRequestBody());

        // The listener is attached before executeAsync so it is in place when the response
        // arrives.
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String o, Response<String> response) {
                super.onSuccess(o, response);
                // A null callback does not stop the request from being sent; its result is simply
                // dropped.
                if (callback != null) {
                    callback.success(o);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // Only the exception's message is passed on, not the Response.
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

}
