/*
 * Wraps the single merId value needed to fetch second-level product categories.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetProductCategorysLevelTwoApiParameter extends ApiParameter {

    private String merId;

    public GetProductCategorysLevelTwoApiParameter(String merId) {
        this.merId = merId;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("merId", new ApiParamMap.ParamData(merId));

        return paramMap;
    }

}
