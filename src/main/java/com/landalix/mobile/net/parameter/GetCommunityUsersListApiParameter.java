/*
 * Builds the extra parameters for a request scoped to the user's current community. Nothing comes
 * from arguments: the user uuid and current community uuid come from UserInfoData, plus a login
 * flag. All three are fixed at construction, so a community switch or login afterwards needs a new
 * instance to be picked up.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetCommunityUsersListApiParameter extends ApiParameter {

    private final String userUuid;
    private final String communityUuid;
    private final String userState;

    public GetCommunityUsersListApiParameter() {
        super();
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
        this.communityUuid = UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("communityUuid", new ApiParamMap.ParamData(communityUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
