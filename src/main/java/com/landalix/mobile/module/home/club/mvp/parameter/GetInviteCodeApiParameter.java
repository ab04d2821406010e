/*
 * Builds the invite code request fields from the current user's uuid, login state and an optional
 * target code and count. The three constructors differ in which of toCode, count and authToken
 * they fill. All five keys are still always emitted.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetInviteCodeApiParameter extends ApiParameter {
    private String userUuid;
    private String authToken;
    private String toCode;
    private String userState;
    private String count;

    public GetInviteCodeApiParameter(String toCode) {
        this.toCode = toCode;
        // Only this one-argument constructor reads the session key. The other two leave authToken
        // null.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    public GetInviteCodeApiParameter() {
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }


    /**
     * This form adds count but not authToken. For example, ("ABC", "3") sends toCode ABC and count
     * 3, with authToken null.
     */
    public GetInviteCodeApiParameter(String toCode, String count) {
        this.toCode = toCode;
        this.count = count;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("authToken", new ApiParamMap.ParamData(authToken));
        apiParamMap.put("toCode", new ApiParamMap.ParamData(toCode));
        apiParamMap.put("count", new ApiParamMap.ParamData(count));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
