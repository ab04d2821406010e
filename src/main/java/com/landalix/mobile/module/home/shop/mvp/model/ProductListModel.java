/*
 * Requests one page of products from the product list endpoint and passes the raw response text to
 * an ICommunityCallback. Paging, sort and filter values come from the caller's string map and are
 * packed by GetProductListApiParameter into the POST body, while the stored login session key goes
 * in the authToken header. Sending is asynchronous through the shared LiteHttpManager, so
 * getProductList returns at once and the outcome arrives later through success or error.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetProductListApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IProductListContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * 带货列表model
 */
public class ProductListModel implements IProductListContract.IProductListModel {

    @Override
    public void getProductList(HashMap<String, String> params, final ICommunityCallback callback) {

        // Each value stays the string the caller gave; a missing key reads as null, and no
        // defaults or number parsing happen here.
        String pager            = params.get("pager");
        String pageSize         = params.get("pageSize");
        String publishStatus    = params.get("publishStatus");
        String order            = params.get("order");
        String orderType        = params.get("orderType");
        String userId           = params.get("userId");
        String city             = params.get("city");
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductList");
        // Falls back to an empty string when no session key is stored, so the header is always
        // present.
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", authToken);
        // The constructor takes its six strings by position, so swapping two of them would still
        // compile but send each under the other's field.
        postRequest.setHttpBody(new GetProductListApiParameter(pager, pageSize, order, orderType, userId, city).getRequestBody());

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String o, Response<String> response) {
                // The MyHttpListener base handling runs first, then the unparsed body goes to the
                // callback.
                super.onSuccess(o, response);
                if (callback != null) {
                    callback.success(o);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The callback receives only the exception's message text.
                if (callback != null) {
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

}
