/*
 * Prepares a shopping-cart delete request from the cart item ids given by the caller and the
 * current user's id, which is read from UserInfoData at construction.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetDeleteShopCartApiParameter extends ApiParameter {

    private String userId;
    /**
     * This is a single string. How several ids are combined inside it is decided by the caller,
     * not here.
     */
    private String cartItemIds;

    public GetDeleteShopCartApiParameter(String cartItemIds) {
        // The id field is used, not uuid, and no session token is attached.
        this.userId = UserInfoData.getInstance().getUserInfoItem().id;
        this.cartItemIds = cartItemIds;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("userId", new ApiParamMap.ParamData(userId));
        paramMap.put("cartItemIds", new ApiParamMap.ParamData(cartItemIds));

        return paramMap;
    }

}
