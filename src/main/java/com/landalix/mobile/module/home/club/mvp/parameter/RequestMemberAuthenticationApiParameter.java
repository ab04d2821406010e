/*
 * Sends the club name given by the caller together with the current user's uuid and login flag.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * 用户认证接口
 */
public class RequestMemberAuthenticationApiParameter extends ApiParameter {
    /**
     * Both final fields are set by their initializers, which run before the constructor body on
     * every construction. The uuid and login flag are therefore read from global state each time
     * an instance is created and cannot change afterwards.
     */
    private final String userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;;
    private final String userState = LoginStateManager.isLogin() ? "1" : "2";;
    private String clubName;

    public RequestMemberAuthenticationApiParameter(String clubName) {
        this.clubName = clubName;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("userState", new ApiParamMap.ParamData(userState));
        map.put("clubName", new ApiParamMap.ParamData(clubName));
        return map;
    }
}
