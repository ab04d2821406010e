/*
 * Names the followed user to drop and adds the caller's uuid and login state, both captured at
 * construction. It builds the same three keys as FollowOtherApiParameter.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * Stop following a user (/api/user/cancelFollowUser): followUserUuid is the user followed.
 */
public class UnFollowOtherApiParameter extends ApiParameter {
    private final String followUserUuid;
    private final String userUuid;
    private final String userState;

    public UnFollowOtherApiParameter(String followUserUuid) {
        this.followUserUuid = followUserUuid;
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // "1" if LoginStateManager reported a login when this object was made, "2" otherwise. The
        // value never updates afterwards.
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // A fresh map on every call, with three entries.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("followUserUuid", new ApiParamMap.ParamData(followUserUuid));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));
        return apiParamMap;
    }
}
