/*
 * Holds a club name, a user uuid and a position for a request, plus a login flag fixed at
 * construction. The three-argument constructor fills all fields. The one-argument form sets only
 * the user uuid, so clubName and position are written as null entries.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestMakeOverApiParameter extends ApiParameter {
    private String clubName;
    private String userUuid;
    private String position;
    private String userState;

    public RequestMakeOverApiParameter(String clubName, String userUuid, String position)
    {
        this.clubName = clubName;
        this.userUuid = userUuid;
        this.position = position;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    public RequestMakeOverApiParameter(String userUuid)
    {
        this.userUuid = userUuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("clubName", new ApiParamMap.ParamData(clubName));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("position", new ApiParamMap.ParamData(position));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
