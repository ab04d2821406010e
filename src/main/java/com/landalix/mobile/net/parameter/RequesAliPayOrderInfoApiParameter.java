/*
 * Supplies the extra request parameters for an order-info request: the stored user's id plus the
 * merchant id and order id given to the constructor, each wrapped as a parameter entry.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequesAliPayOrderInfoApiParameter extends ApiParameter {
    private final String orderId;
    private final String merId;
    /**
     * Read once when the object is created, so a later change to the stored user info does not
     * reach an instance already built.
     */
    private final String userUuid = UserInfoData.getInstance().getUserInfoItem().uuid; // 用户id

    public RequesAliPayOrderInfoApiParameter(String merId, String orderId) {
        this.merId = merId;
        this.orderId = orderId;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("merId", new ApiParamMap.ParamData(merId));
        apiParamMap.put("orderId", new ApiParamMap.ParamData(orderId));

        return apiParamMap;
    }
}
