/*
 * Builds paging parameters for a friends list request, together with an optional auth token and
 * the stored user's id and login-state flag, both read when the object is constructed.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestFriendsApiParameter extends ApiParameter {
    private final String pager;
    private final String pageSize;
    /**
     * Not final, because the two-argument constructor never assigns it.
     */
    private String authToken;
    /**
     * 用户id
     */
    private final String userUuid;

    /**
     * 用户登录状态
     */
    private final String userState;


    public RequestFriendsApiParameter(String pager, String pageSize, String authToken) {
        this.pager = pager;
        this.pageSize = pageSize;
        this.authToken = authToken;

        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // "1" marks a logged-in user and "2" any other state.
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    /**
     * Use this when no token is at hand: authToken keeps its default null, yet buildExtraParameter
     * still puts an authToken entry holding that null.
     */
    public RequestFriendsApiParameter(String pager, String pageSize) {
        this.pager = pager;
        this.pageSize = pageSize;

        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("authToken", new ApiParamMap.ParamData(authToken));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));
        return apiParamMap;
    }
}
