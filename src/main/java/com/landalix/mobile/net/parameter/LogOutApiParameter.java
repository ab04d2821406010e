/*
 * Sends the current user's uuid as the only extra parameter. It is captured in the constructor, so
 * the instance keeps the uuid held at construction even if the stored user info changes afterward.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class LogOutApiParameter extends ApiParameter {

    private final String userUuid;

    public LogOutApiParameter() {
        super();

        this.userUuid= UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return apiParamMap;
    }
}
