/*
 * Sends the current user's id, rather than the uuid that most classes here send, as the single
 * extra parameter. The id is read once, in the constructor, from UserInfoData.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetCommunityListApiParameter extends ApiParameter {

    private final String userId;

    public GetCommunityListApiParameter() {
        super();

        this.userId = UserInfoData.getInstance().getUserInfoItem().id;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userId", new ApiParamMap.ParamData(userId));

        return apiParamMap;
    }
}
