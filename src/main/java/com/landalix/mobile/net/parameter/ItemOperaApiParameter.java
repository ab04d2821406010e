/*
 * Sends a post uuid and a user uuid as extra parameters. The one-argument constructor fills the
 * user uuid from the stored current user. The two-argument constructor takes it from the caller.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class ItemOperaApiParameter extends ApiParameter {

    private final String postUuid;
    private final String userUuid;

    public ItemOperaApiParameter(String postUuid) {
        super();
        this.postUuid = postUuid;
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    /**
     * Uses the given user uuid as is, so the request can name a user other than the stored one.
     */
    public ItemOperaApiParameter(String postUuid, String userUuid) {
        super();
        this.postUuid = postUuid;
        this.userUuid = userUuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("postUuid", new ApiParamMap.ParamData(postUuid));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return apiParamMap;
    }
}
