/*
 * Builds the extra parameters for a request that pairs a caller-supplied address and community
 * uuid with the current user. The constructor stores the two arguments, reads the user uuid from
 * UserInfoData and records a login flag. buildExtraParameter then copies those four stored values
 * into a new ApiParamMap on each call.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class BoundDetailAddressApiParameter extends ApiParameter {


    private final String address;
    private final String userUuid;
    private final String communityUuid;
    private String userState;

    public BoundDetailAddressApiParameter(String address, String communityUuid) {
        super();
        this.communityUuid = communityUuid;
        this.address = address;
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // Login state is fixed at construction: "1" if logged in, otherwise "2", so a later login
        // change is not reflected.
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("communityUuid", new ApiParamMap.ParamData(communityUuid));
        apiParamMap.put("address", new ApiParamMap.ParamData(address));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));

        return apiParamMap;
    }
}
