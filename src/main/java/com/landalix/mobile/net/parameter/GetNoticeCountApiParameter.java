/*
 * Sends the current user's uuid as the single extra parameter. It is read once from UserInfoData
 * in the constructor, so a user change after construction does not appear in buildExtraParameter's
 * map.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetNoticeCountApiParameter extends ApiParameter {

    private final String userUuid;

    public GetNoticeCountApiParameter() {
        super();

        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return apiParamMap;
    }
}
