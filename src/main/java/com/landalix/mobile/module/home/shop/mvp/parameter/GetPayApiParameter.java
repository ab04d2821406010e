/*
 * Pay request parameters built in one of two shapes: a single orderId with a caller-given userId,
 * or an orderIds string with the userId read from UserInfoData. Both shapes send all four keys,
 * and the field the chosen constructor does not set stays null.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetPayApiParameter extends ApiParameter {

    private String userId;
    private String orderId;
    private String orderIds;
    private String merId;

    /**
     * Here the caller supplies userId, and orderIds is left null.
     */
    public GetPayApiParameter(String userId, String merId, String orderId) {
        this.userId = userId;
        this.merId = merId;
        this.orderId = orderId;
    }

    /**
     * merId comes first, then orderIds. orderId is left null, and the user's id is read at
     * construction.
     */
    public GetPayApiParameter(String merId, String orderIds) {
        this.userId = UserInfoData.getInstance().getUserInfoItem().id;
        this.merId = merId;
        this.orderIds = orderIds;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("merId", new ApiParamMap.ParamData(merId));
        paramMap.put("userId", new ApiParamMap.ParamData(userId));
        paramMap.put("orderId", new ApiParamMap.ParamData(orderId));
        paramMap.put("orderIds", new ApiParamMap.ParamData(orderIds));

        return paramMap;
    }

}
