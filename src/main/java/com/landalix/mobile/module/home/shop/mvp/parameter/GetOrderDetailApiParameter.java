/*
 * Order detail parameters with two ways in: the caller supplies userId, merId and mainOrderId, or
 * supplies merId alone and the user's uuid is read. Each constructor leaves the other's fields
 * null. buildExtraParameter still writes all five keys, including authToken, which neither
 * constructor assigns.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetOrderDetailApiParameter extends ApiParameter {

    private String merId;
    private String mainOrderId;
    private String authToken;
    private String userUuid;
    private String userId;

    /**
     * This constructor does not touch UserInfoData, so it works without a loaded user item;
     * userUuid remains null.
     */
    public GetOrderDetailApiParameter(String userId, String merId, String mainOrderId) {
        this.userId = userId;
        this.merId = merId;
        this.mainOrderId = mainOrderId;
    }

    /**
     * mainOrderId and userId stay null on this path.
     */
    public GetOrderDetailApiParameter(String merId) {
        this.merId = merId;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("merId", new ApiParamMap.ParamData(merId));
        paramMap.put("mainOrderId", new ApiParamMap.ParamData(mainOrderId));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        paramMap.put("userId", new ApiParamMap.ParamData(userId));

        return paramMap;
    }

}
