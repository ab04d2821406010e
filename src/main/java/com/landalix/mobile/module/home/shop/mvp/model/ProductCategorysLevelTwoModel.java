/*
 * Loads a store's product categories and passes the server's raw reply to an ICommunityCallback.
 * getProductCategorysLevelTwoList reads merId from the caller's map and adds the stored session
 * key as the authToken header. It posts a body built by GetProductCategorysLevelTwoApiParameter
 * and queues the request on the shared LiteHttpManager. The anonymous listener forwards success
 * text or the failure message.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetProductCategorysLevelTwoApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IProductCategorysLevelTwoContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class ProductCategorysLevelTwoModel implements IProductCategorysLevelTwoContract.IProductCategorysLevelTwoModel {
    @Override
    public void getProductCategorysLevelTwoList(HashMap<String, String> params, ICommunityCallback callback) {

        // merId is the only key read. If it is missing, null is passed to the parameter object
        // unchecked.
        String merId = params.get("merId");
        //链接
        String url = ApiContant.URL_HEAD + "/api/server/product/getStoreProductCategorys";
        StringRequest request = new StringRequest(url);
        // The empty-string default lets the request go out even without a saved session key. In
        // that case the header carries that value.
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        // The store id is all the body holds, so categories are selected purely by merId.
        request.setHttpBody(new GetProductCategorysLevelTwoApiParameter(merId).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler runs before the callback. The category data is then
                // handed over as an unparsed string.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // getMessage may return null, so the callback must tolerate null text.
                    callback.error(e.getMessage());
                }
            }
        });
        // Asynchronous dispatch: the categories reach the caller only through the listener, after
        // this method has returned.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
