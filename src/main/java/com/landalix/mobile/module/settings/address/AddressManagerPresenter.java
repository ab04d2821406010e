/*
 * Fetches the signed-in user's address list and passes it to the attached view. requestAddressList
 * puts the user id in the query and sends the stored session token as the authToken header. Gson
 * parses the reply into AddressListBean, and the list is shown only when the code is "1". mView is
 * checked before the request and again in the reply, because detachView may clear it while the
 * request runs.
 */
package com.landalix.mobile.module.settings.address;

import com.google.gson.Gson;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the signed-in user's shipping addresses for the list.
 */
public class AddressManagerPresenter implements AddressManagerContract.Presenter {

    private AddressManagerContract.View mView;

    @Inject
    public AddressManagerPresenter(AddressManagerContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void requestAddressList() {
        // Building the listener needs the view's context, so nothing is sent once the screen has
        // been detached.
        if (mView == null) {
            return;
        }
        // Same style as getShoppingAddressByUserId (the default address): the user id in the query.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD
                + "/api/server/shoppingAddress/getShoppingAddressListByUserId?userId="
                + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        // An empty token is sent when no session key is stored.
        postRequest.addHeader("authToken",
                SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                if (mView == null) {
                    return;
                }
                // Gson fills only the bean fields whose names match the reply's keys code, msg and
                // data.
                AddressListBean bean = new Gson().fromJson(s, AddressListBean.class);
                if (!"1".equals(bean.getCode())) {
                    CommonToast.getInstance(bean.getMsg()).show();
                    return;
                }
                // A missing data field becomes an empty list, so the view shows its empty label
                // instead of receiving null.
                mView.showAddressList(bean.getData() == null ? new ArrayList<>() : bean.getData());
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
