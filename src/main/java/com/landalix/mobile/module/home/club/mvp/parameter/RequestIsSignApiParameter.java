/*
 * Packs a caller-given user uuid into request parameters under "userUuid", beside an "authToken"
 * entry read from its field. The constructor assigns only the uuid.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestIsSignApiParameter extends ApiParameter {
    private String userUuid;
    private String authToken;
    public RequestIsSignApiParameter(String userUuid)
    {
        this.userUuid = userUuid;
    }
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("authToken", new ApiParamMap.ParamData(authToken));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        return map;
    }
}
