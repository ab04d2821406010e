/*
 * Product detail parameters: a product id, plus optionally a user uuid passed in by the caller
 * rather than read from UserInfoData. Both keys are always written to the map.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetProductDetailApiParameter extends ApiParameter {

    private String userUuid;
    private String productId;

    /**
     * userUuid stays null with this constructor, but it is still put into the map.
     */
    public GetProductDetailApiParameter(String productId) {
        this.productId = productId;
    }

    /**
     * The uuid is taken as given, so callers decide which user, if any, is sent.
     */
    public GetProductDetailApiParameter(String productId,String userUuid) {
        this.productId = productId;
        this.userUuid = userUuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("productId", new ApiParamMap.ParamData(productId));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return paramMap;
    }

}
