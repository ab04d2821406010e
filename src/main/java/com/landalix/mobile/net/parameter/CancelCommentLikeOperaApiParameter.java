/*
 * Packs a caller-supplied comment uuid together with the current user's uuid and a login-state
 * flag into the extra parameter map. All three values are captured in the constructor, so
 * buildExtraParameter reflects the user and login state at construction time, not when the map is
 * built.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class CancelCommentLikeOperaApiParameter extends ApiParameter {

    private final String commentUuid;
    private final String userUuid;
    private String userState;

    public CancelCommentLikeOperaApiParameter(String commentUuid) {
        super();
        this.commentUuid = commentUuid;
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // "1" when logged in, else "2".
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("commentUuid", new ApiParamMap.ParamData(commentUuid));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
