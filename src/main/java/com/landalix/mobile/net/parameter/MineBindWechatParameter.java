/*
 * Sends the current user's uuid as its single extra parameter. The uuid comes from UserInfoData
 * when the object is built, and buildExtraParameter returns a new map holding just that value on
 * each call.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class MineBindWechatParameter extends ApiParameter {

    private final String userUuid;

    public MineBindWechatParameter() {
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
