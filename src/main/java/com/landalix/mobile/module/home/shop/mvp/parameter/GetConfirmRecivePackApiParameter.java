/*
 * Parameters for confirming receipt of a package: the main order id and order id come from the
 * caller, and the user's id is read from UserInfoData at construction. buildExtraParameter puts
 * the three values into a new map.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetConfirmRecivePackApiParameter extends ApiParameter {

    private String userId;
    private String orderId;
    private String mainOrderId;

    /**
     * The main order id comes before the order id.
     */
    public GetConfirmRecivePackApiParameter(String mainOrderId, String orderId) {
        this.mainOrderId = mainOrderId;
        // This uses the item's id field rather than uuid, and no session token is read for this
        // request.
        this.userId = UserInfoData.getInstance().getUserInfoItem().id;
        this.orderId = orderId;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("mainOrderId", new ApiParamMap.ParamData(mainOrderId));
        paramMap.put("userId", new ApiParamMap.ParamData(userId));
        paramMap.put("orderId", new ApiParamMap.ParamData(orderId));

        return paramMap;
    }

}
