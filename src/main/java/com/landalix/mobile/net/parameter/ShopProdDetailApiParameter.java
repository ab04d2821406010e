/*
 * Asks for one points-mall product by its id, and sends alongside it the uuid of the user stored
 * when this object was constructed.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A points-mall product (/api/server/prod/selectProdDetailByProdId).
 */
public class ShopProdDetailApiParameter extends ApiParameter {
    private final String prodId;
    private final String userUuid;

    public ShopProdDetailApiParameter(String prodId) {
        this.prodId = prodId;
        // Copied once from the stored user info, which must already hold an item.
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("prodId", new ApiParamMap.ParamData(prodId));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        return apiParamMap;
    }
}
