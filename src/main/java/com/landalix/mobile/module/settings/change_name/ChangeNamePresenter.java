/*
 * Changes the nickname in two server steps chained through replies. checkUserNickName rejects an
 * empty name locally and posts the name to the check endpoint. Only on code "1" does it call
 * changeName, which posts the same name to the update endpoint. A successful update writes the
 * nickname into the saved user info and finishes the activity behind the view. Both calls share
 * post, which builds the authenticated request.
 */
package com.landalix.mobile.module.settings.change_name;

import android.app.Activity;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * Asks whether a nickname is free (/api/user/checkUserNickName) and then sets it
 * (/api/user/updateNickName); the screen closes once it is set.
 */
public class ChangeNamePresenter implements ChangeNameContract.Presenter {

    private ChangeNameContract.View mView;

    @Inject
    public ChangeNamePresenter(ChangeNameContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Shared by both endpoints: it adds a single "nickname" parameter to ApiParameter's body and
     * the stored session token as authToken, then sends the request asynchronously with the given
     * listener.
     */
    private static void post(String path, final String nickName, MyHttpListener<String> listener) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + path);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap apiParamMap = new ApiParamMap();
                apiParamMap.put("nickname", new ApiParamMap.ParamData(nickName));
                return apiParamMap;
            }
        }.getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(listener);
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void checkUserNickName(final String nickName) {
        if (Utils.isStringEmpty(nickName)) {
            CommonToast.getInstance("请输入昵称").show();
            return;
        }
        // The listener uses App.mContext, so the check does not need an attached view. Its reply
        // alone decides whether the update follows.
        post("/api/user/checkUserNickName", nickName, new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    // Runs inside the check's reply, so the update is sent only after the server
                    // has answered the check.
                    changeName(nickName);
                } else {
                    CommonToast.getInstance(responseData.mMsg).show();
                }
            }
        });
    }

    @Override
    public void changeName(final String nickName) {
        post("/api/user/updateNickName", nickName, new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                // The server's message is toasted on success and on failure alike.
                CommonToast.getInstance(responseData.mMsg).show();
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    // The local copy changes only after the server accepts. It is saved, so the
                    // new name outlives this screen.
                    UserInfoData.getInstance().getUserInfoItem().nickname = nickName;
                    UserInfoData.getInstance().save();
                    // The cast holds because the module hands in ChangeNameActivity, whose
                    // getDefaultContext returns itself. A detached view skips the finish.
                    if (mView != null) {
                        ((Activity) mView.getDefaultContext()).finish();
                    }
                }
            }
        });
    }
}
