/*
 * Sends the mine page's four requests through one POST helper and hands the results back to the
 * MineContract.View. Before touching the view, each reply is checked against mView, which
 * detachView clears, and against the login state. This drops replies that arrive after the page
 * closes or after a log-out. Only the card reply also updates the shared UserInfoData cache.
 */
package com.landalix.mobile.module.mine.mine;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.LogOutApiParameter;
import com.landalix.mobile.net.parameter.RequestLoginUserInfoApiParameter;
import com.landalix.mobile.net.parameter.RequestUserInfoDotApiParameter;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.net.response.LoginResponse;
import com.landalix.mobile.net.response.RequestUserInfoDotResponse;
import com.landalix.mobile.net.response.UserScoredResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * Asks the server for the signed-in user's card, red dots and points, and logs out.
 */
public class MinePresenter implements MineContract.Presenter {

    /**
     * Null after detachView. Every request method reads the view's context when it is called, so a
     * request must start while the view is attached.
     */
    private MineContract.View mView;

    @Inject
    public MinePresenter(MineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * POSTs the parameter with the session key; the listeners drop replies once the page is gone.
     */
    private static void post(String path, ApiParameter parameter, MyHttpListener<String> listener) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + path);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(parameter.getRequestBody());
        // The stored session key goes in the authToken header of every request made here.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(listener);
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void requestUserInfo() {
        post("/api/user/getLoginUserInfo", new RequestLoginUserInfoApiParameter(), new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                LoginResponse info = new LoginResponse(s);
                // The reply is parsed before the check. The login check drops a card that arrives
                // after a log-out, which would otherwise repaint the last user over the logged-out
                // page.
                if (mView == null || !LoginStateManager.isLogin()) {
                    return;
                }
                if (Utils.isStringEquals(info.mCode, "1") && info.userInfoItem != null) {
                    // Caching the fresh card lets the next refresh show it before its own request
                    // returns.
                    UserInfoData.getInstance().setUserInfoItem(info.userInfoItem);
                    mView.showUserInfo(info.userInfoItem);
                } else {
                    // A code other than 1, or a reply without a user, shows the server's message
                    // and leaves the page as it is.
                    CommonToast.getInstance(info.mMsg).show();
                }
            }
        });
    }

    @Override
    public void requestUserInfoDot() {
        post("/api/user/getUserInfoDot", new RequestUserInfoDotApiParameter(), new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // There is no code check here: the parsed dots are handed over as they are.
                if (mView != null && LoginStateManager.isLogin()) {
                    mView.showUserDots(new RequestUserInfoDotResponse(s).dots);
                }
            }
        });
    }

    @Override
    public void requestUserScored() {
        post("/api/user/sign/selectShopIntegral", new UserScoredApiParameter(), new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                UserScoredResponse scored = new UserScoredResponse(s);
                // The points show only on code 1; any other reply is dropped without a message.
                if (mView != null && LoginStateManager.isLogin() && Utils.isStringEquals(scored.mCode, "1")) {
                    mView.showUserScored(scored.integral);
                }
            }
        });
    }

    /**
     * Ends the session on the server, then here: the app is logged out.
     */
    @Override
    public void logOut() {
        post("/api/user/logOut", new LogOutApiParameter(), new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                // The server's message is shown whatever the code.
                CommonToast.getInstance(responseData.mMsg).show();
                // On code 1 the app logs out locally even if the page is already detached. The
                // local log-out comes before showLoggedOut, so the page and any later refresh see
                // the new state.
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    LoginStateManager.logout();
                    if (mView != null) {
                        mView.showLoggedOut();
                    }
                }
            }
        });
    }
}
