/*
 * Sends only the current community uuid as an extra parameter.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetDailyLabelInfoApiParameter extends ApiParameter {

    /**
     * This initializer runs after super() returns and before the constructor body, so the uuid is
     * read once per instance and later community changes are not seen.
     */
    private String communityUuid = UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid;

    public GetDailyLabelInfoApiParameter() {
        super();
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("communityUuid", new ApiParamMap.ParamData(communityUuid));
        return apiParamMap;
    }
}
