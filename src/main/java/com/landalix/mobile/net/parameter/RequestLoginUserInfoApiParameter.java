/*
 * Sends the current user's id, taken from the shared user info when the parameter object is
 * created, as the only extra request parameter; each build call makes a fresh map.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * 获取用户登录信息
 */
public class RequestLoginUserInfoApiParameter extends ApiParameter {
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
