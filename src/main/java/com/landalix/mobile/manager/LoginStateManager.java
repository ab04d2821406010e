/*
 * Keeps track of login with a session key stored in "common_setting": isLogin checks the key,
 * login stores it together with the user, and logout removes both. addEquipmentAndroid registers
 * the device by sending a POST that carries the stored key as its authToken header. For that
 * reason, login has to run before it.
 */
package com.landalix.mobile.manager;

import android.util.Log;

import com.landalix.mobile.App;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.utils.Utils;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

/**
 * Login state: logged in while a session key is stored ("common_setting",
 * "login_user_session_key"), which requests send as the authToken header.
 */
public class LoginStateManager {

    private static final String FILE = "common_setting";
    private static final String SESSION_KEY = "login_user_session_key";

    public static boolean isLogin() {
        // Both a missing key and an empty one count as logged out.
        return !Utils.isStringEmpty(SharedPreferencesManager.getString(FILE, SESSION_KEY, ""));
    }

    /**
     * Stores the session key and the user of a login.
     */
    public static void login(String sessionKey, UserInfoItem userInfoItem) {
        // A null session key is stored as "", which leaves the user logged out even though a user
        // item has been saved.
        SharedPreferencesManager.putString(FILE, SESSION_KEY, sessionKey == null ? "" : sessionKey);
        UserInfoData.getInstance().setUserInfoItem(userInfoItem);
    }

    public static void logout() {
        // The key and the user are both removed, so isLogin returns false afterwards and
        // getUserInfoItem returns an empty item.
        SharedPreferencesManager.remove(FILE, SESSION_KEY);
        UserInfoData.getInstance().clear();
    }

    /**
     * Registers this device for the user: POST /api/equipment/addEquipmentAndroid with userId,
     * androidId and mobile.
     */
    public static void addEquipmentAndroid(final String userId, final String androidId, final String mobile) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addEquipmentAndroid");
        postRequest.setMethod(HttpMethods.Post);
        // All three values are sent exactly as they are given.
        postRequest.setHttpBody(new ApiParameter() {
            @Override
            public ApiParamMap buildExtraParameter() {
                ApiParamMap apiParamMap = new ApiParamMap();
                apiParamMap.put("userId", new ApiParamMap.ParamData(userId));
                apiParamMap.put("androidId", new ApiParamMap.ParamData(androidId));
                apiParamMap.put("mobile", new ApiParamMap.ParamData(mobile));
                return apiParamMap;
            }
        }.getRequestBody());
        // The header is sent even when no key is stored, in which case it carries "".
        postRequest.addHeader("authToken", SharedPreferencesManager.getString(FILE, SESSION_KEY, ""));
        // App.mContext is used because this static method has no activity to pass in.
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The reply is only logged, and nothing depends on whether the registration
                // succeeded.
                Log.d("LoginStateManager", "addEquipmentAndroid: " + s);
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}
