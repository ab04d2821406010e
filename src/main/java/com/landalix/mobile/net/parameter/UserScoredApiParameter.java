/*
 * Sends only the current user's uuid, which the constructor reads from the UserInfoData singleton
 * and buildExtraParameter places into a one-entry ApiParamMap under "userUuid".
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * 查询用户积分使用的APIParameter
 */
public class UserScoredApiParameter extends ApiParameter {
    private final String userUuid;

    public UserScoredApiParameter() {
        // Captured at construction, not at send time.
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return apiParamMap;
    }

}
