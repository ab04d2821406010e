/*
 * Packs the stored user's id, nickname and photo into three extra parameters for a token request.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * 获取融云token
 */
public class RequestRongYunTokenApiParameter extends ApiParameter {

    /**
     * 用户id
     */
    private final String userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;

    /**
     * 用户昵称
     */
    private final String nickName = UserInfoData.getInstance().getUserInfoItem().nickname;

    /**
     * 用户头像
     */
    private final String photo = UserInfoData.getInstance().getUserInfoItem().photo;

    @Override
    public ApiParamMap buildExtraParameter() {
        // All three values were read from the stored user info during construction, so they show
        // the user as of that moment; build a new instance after the profile changes.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("nickName", new ApiParamMap.ParamData(nickName));
        apiParamMap.put("photo", new ApiParamMap.ParamData(photo));
        return apiParamMap;
    }
}
