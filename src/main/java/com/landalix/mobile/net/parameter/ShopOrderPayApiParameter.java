/*
 * Gathers the parameters for paying an existing shop order: the user's uuid, captured from the
 * UserInfoData singleton when the object is built, plus the caller's merchant and order ids, all
 * returned by buildExtraParameter as a fresh three-entry ApiParamMap.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class ShopOrderPayApiParameter extends ApiParameter {
    private final String userUuid;
    private String merchantInfoId;
    private String orderId;

    public ShopOrderPayApiParameter(String merchantInfoId, String orderId) {
        // Taken at construction, so the uuid reflects the user logged in at that moment.
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.merchantInfoId = merchantInfoId;
        this.orderId = orderId;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("merchantInfoId", new ApiParamMap.ParamData(merchantInfoId));
        apiParamMap.put("orderId", new ApiParamMap.ParamData(orderId));
        return apiParamMap;
    }

}
