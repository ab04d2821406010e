/*
 * Builds the toCode field for an invite count request, plus userState: "1" when logged in, else
 * "2".
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetInviteCountApiParameter extends ApiParameter {
    private String toCode;
    private String userState;

    public GetInviteCountApiParameter(String toCode) {
        this.toCode = toCode;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("toCode", new ApiParamMap.ParamData(toCode));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
