/*
 * Builds the fields for club list requests, with one of the constructors chosen per call. userUuid
 * is always read from the current user info. The three constructors with arguments also set
 * userState from login state. The no-argument form leaves everything but userUuid null.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetCommunityListApiParameter extends ApiParameter{
    private String userUuid;
    private String pager;
    private String pageSize;
    private String authToken;
    private String clubName;
    private String uuid;
    private String userState;//用户状态

    public GetCommunityListApiParameter(String pager, String pageSize, String clubName) {
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.pager = pager;
        this.pageSize = pageSize;
        this.clubName = clubName;
        // Example: when isLogin() returns true, userState is "1"; for a guest it is "2".
        userState = LoginStateManager.isLogin() ? "1": "2";
    }

    public GetCommunityListApiParameter(String pager, String pageSize) {
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.pager = pager;
        this.pageSize = pageSize;
        userState = LoginStateManager.isLogin() ? "1": "2";
    }

    public GetCommunityListApiParameter(String uuid){
        this.uuid = uuid;
        userState = LoginStateManager.isLogin() ? "1": "2";
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    /**
     * userState is not set here, so it is added to the map as null.
     */
    public GetCommunityListApiParameter() {
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    /**
     * All seven keys are always added, including fields the chosen constructor never set.
     */
    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("clubName", new ApiParamMap.ParamData(clubName));
        apiParamMap.put("uuid", new ApiParamMap.ParamData(uuid));
        apiParamMap.put("authToken", new ApiParamMap.ParamData(authToken));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
