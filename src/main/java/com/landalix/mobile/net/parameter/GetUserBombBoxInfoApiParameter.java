/*
 * Sends the current user's uuid and a login flag as extra parameters. Both are read in the
 * constructor, so the map reflects state at construction time.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetUserBombBoxInfoApiParameter extends ApiParameter {

    private String userUuid;
    private String userState;

    public GetUserBombBoxInfoApiParameter() {
        super();
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // "1" for a logged-in user, otherwise "2", the same encoding used by the other classes
        // here.
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
