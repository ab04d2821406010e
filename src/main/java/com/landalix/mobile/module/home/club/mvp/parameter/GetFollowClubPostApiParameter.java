/*
 * Builds the fields for followed-club post requests, with paging or by an explicit user uuid. Both
 * constructors derive userState from login state: "1" when logged in, otherwise "2".
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetFollowClubPostApiParameter extends ApiParameter {
    private String userUuid;
    private String pager;
    private String pageSize;
    private String authToken;
    private String userState;

    public GetFollowClubPostApiParameter(String pager, String pageSize) {
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.pager = pager;
        this.pageSize = pageSize;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    /**
     * userUuid comes from the caller here rather than from the current user. pager and pageSize
     * stay null.
     */
    public GetFollowClubPostApiParameter(String userUuid){
        this.userUuid = userUuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("authToken", new ApiParamMap.ParamData(authToken));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
