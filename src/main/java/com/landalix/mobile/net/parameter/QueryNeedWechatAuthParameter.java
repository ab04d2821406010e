/*
 * Sends the current user's uuid as its only extra parameter. Nothing here reassigns the field
 * after the constructor sets it, so each buildExtraParameter call yields a fresh map with the
 * constructor-time uuid.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class QueryNeedWechatAuthParameter extends ApiParameter {

    private String userUuid;

    public QueryNeedWechatAuthParameter() {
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
