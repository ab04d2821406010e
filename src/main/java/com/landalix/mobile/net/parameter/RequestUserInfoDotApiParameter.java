/*
 * Sends the stored user's id and a login-state flag, "1" when logged in and "2" otherwise, as the
 * two extra request parameters.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestUserInfoDotApiParameter extends ApiParameter {
    /**
     * 用户id
     */
    private String userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;

    /**
     * 用户状态
     */
    private String userState = LoginStateManager.isLogin() ? "1" : "2";

    /**
     * Both fields are set when the instance is created, not here, so a later login or logout does
     * not change this map.
     */
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));
        return apiParamMap;
    }
}
