/*
 * Shared by several club requests, with the chosen constructor deciding which of the five fields
 * get values. The one-argument form pairs a club uuid with the current user's uuid. The
 * two-argument form uses a caller-given user uuid and position. The no-argument form pairs the
 * stored session token with the current user's uuid. buildExtraParameter always writes all five
 * keys and leaves unset ones null.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestFollowClubApiParameter extends ApiParameter {
    private String clubUuid;
    private String authToken;
    private String userUuid;
    private String position;
    private String userState;

    public RequestFollowClubApiParameter(String clubUuid)
    {
        this.clubUuid = clubUuid;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    public RequestFollowClubApiParameter(String userUuid, String position)
    {
        this.userUuid = userUuid;
        this.position = position;
        userState = LoginStateManager.isLogin() ? "1" : "2";

    }
    public RequestFollowClubApiParameter()
    {

        // Reads the saved session key from the "common_setting" store, passing an empty string as
        // the default value.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("clubUuid", new ApiParamMap.ParamData(clubUuid));
        map.put("authToken", new ApiParamMap.ParamData(authToken));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("position", new ApiParamMap.ParamData(position));
        map.put("userState", new ApiParamMap.ParamData(userState));

        return map;
    }
}
