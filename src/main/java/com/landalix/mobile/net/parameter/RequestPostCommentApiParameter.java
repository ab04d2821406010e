/*
 * Requests one page of a post's comments. To the caller's page number, page size and post uuid it
 * adds the viewer's uuid and login state, both fixed when the object is built.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A page of a post's comments (/api/posting/getPostCommentList).
 */
public class RequestPostCommentApiParameter extends ApiParameter {
    private final String pager;
    private final String pageSize;
    private final String postUuid;
    private final String userUuid;
    private final String userState;

    /**
     * pager and pageSize are passed through as strings without parsing. The stored user info item
     * must already be set for the uuid read below.
     */
    public RequestPostCommentApiParameter(String pager, String pageSize, String postUuid) {
        this.pager = pager;
        this.pageSize = pageSize;
        this.postUuid = postUuid;
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // Evaluated once, so a later login or logout does not change an object already built.
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("postUuid", new ApiParamMap.ParamData(postUuid));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));
        return apiParamMap;
    }
}
