/*
 * Carries a member's user uuid, club name and status code for a request, with a "1"/"2" login flag
 * read when the object is created. The three-argument constructor is the full form. The
 * one-argument form leaves clubName and status null, and buildExtraParameter still writes all four
 * keys.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * 更改群成员状态接口
 */
public class RequestUpdateClubMenberStatusApiParameter extends ApiParameter {
    private String userUuid;
    private String clubName;
    private String status;
    private String userState;

    public RequestUpdateClubMenberStatusApiParameter(String userUuid, String clubName, String status) {
        this.userUuid = userUuid;
        this.clubName = clubName;
        this.status = status;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    public RequestUpdateClubMenberStatusApiParameter(String userUuid)
    {
        this.userUuid = userUuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("clubName", new ApiParamMap.ParamData(clubName));
        map.put("status", new ApiParamMap.ParamData(status));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
