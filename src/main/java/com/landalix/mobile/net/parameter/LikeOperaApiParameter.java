/*
 * Bundles a bizType and the post's uuid with the liker's uuid and login state into four request
 * entries. The uuid and login state are both read when the object is created.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * Like a post (/api/posting/likePostInfo).
 */
public class LikeOperaApiParameter extends ApiParameter {
    private final String bizType;
    private final String postUuid;
    private final String userUuid;
    private final String userState;

    public LikeOperaApiParameter(String bizType, String postUuid) {
        this.bizType = bizType;
        this.postUuid = postUuid;
        // The stored user info item must exist at this point, and its uuid is copied once.
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // "2" marks a logged-out caller and "1" a logged-in one, as LoginStateManager reported at
        // construction.
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("bizType", new ApiParamMap.ParamData(bizType));
        apiParamMap.put("postUuid", new ApiParamMap.ParamData(postUuid));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));
        return apiParamMap;
    }
}
