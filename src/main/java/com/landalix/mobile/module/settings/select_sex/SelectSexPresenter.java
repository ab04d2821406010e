/*
 * Sends the chosen sex with the session token. On code "1" it writes the value into the cached
 * user info, saves that, and closes the screen if it is still attached. Every reply's message is
 * shown as a toast, and a refused change leaves both the cache and the screen as they were.
 */
package com.landalix.mobile.module.settings.select_sex;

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
 * Sets the user's sex (/api/user/updateSex: 1 male, 2 female); the sheet closes once it is set.
 */
public class SelectSexPresenter implements SelectSexContract.Presenter {

    private SelectSexContract.View mView;

    @Inject
    public SelectSexPresenter(SelectSexContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Called from the activity's onDestroy. A reply that arrives afterwards still updates the
        // saved user info but skips finishing the screen.
        mView = null;
    }

    @Override
    public void changeSex(final int sex) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/updateSex");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap apiParamMap = new ApiParamMap();
                // The sex is sent as its decimal string, "1" or "2", the same form in which the
                // user info stores it.
                apiParamMap.put("sex", new ApiParamMap.ParamData(String.valueOf(sex)));
                return apiParamMap;
            }
        }.getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                CommonToast.getInstance(responseData.mMsg).show();
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    // Updating the cache and then saving it keeps the stored copy in step, so the
                    // next time the sheet opens it highlights the new choice.
                    UserInfoData.getInstance().getUserInfoItem().sex = String.valueOf(sex);
                    UserInfoData.getInstance().save();
                    // The view is checked here rather than before the update, so the change is
                    // kept even when the screen has already been destroyed.
                    if (mView != null) {
                        ((Activity) mView.getDefaultContext()).finish();
                    }
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
