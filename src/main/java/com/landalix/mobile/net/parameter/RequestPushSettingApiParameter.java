/*
 * Puts one extra parameter, userUuid, which is captured from the stored user info at construction
 * time; buildExtraParameter creates a fresh map on each call.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * 获取用户推送设置
 */
public class RequestPushSettingApiParameter extends ApiParameter {

    /**
     * 用户id
     */
    private final String userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        return apiParamMap;
    }
}
