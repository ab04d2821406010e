/*
 * Builds the parameters for a product collection call from a product id and the current user's
 * uuid, which is taken from UserInfoData when the object is created.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetCollectionProductApiParameter extends ApiParameter {

    private String productId;
    private String userUuid;

    public GetCollectionProductApiParameter(String productId) {
        this.productId = productId;
        // No session token is read here, unlike the order and cart classes. The uuid alone
        // identifies the user, and this line needs a user info item to exist.
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("productId", new ApiParamMap.ParamData(productId));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return paramMap;
    }

}
