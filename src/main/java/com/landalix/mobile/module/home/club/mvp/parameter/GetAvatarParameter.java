/*
 * Holds the current user's uuid and a chosen avatar uuid as the two request fields for an avatar
 * call.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetAvatarParameter extends ApiParameter {
    private String userUuid;
    private String avatarUuid;

    public GetAvatarParameter(String avatarUuid) {
        this.avatarUuid = avatarUuid;
        // The user uuid is captured at construction time. A later change of logged-in user does
        // not alter an existing instance.
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("avatarUuid", new ApiParamMap.ParamData(avatarUuid));
        return apiParamMap;
    }
}
