/*
 * Turns a caller-supplied user uuid into request parameters. It is emitted under "userUuid" next
 * to an "authToken" entry taken from the field of that name, in a new map built on each call.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestFollowClubApiParameter1 extends ApiParameter {
    private String userUuid;
    private String authToken;
    public RequestFollowClubApiParameter1(String userUuid)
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
