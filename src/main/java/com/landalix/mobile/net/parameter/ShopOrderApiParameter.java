/*
 * Holds the fields for placing a shop order and turns them into an ApiParamMap. The constructor
 * snapshots the current user's uuid and id from the UserInfoData singleton and stores the caller's
 * merchant, product, spec, count, address and delivery values; buildExtraParameter then emits
 * eight entries keyed by the same names.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class ShopOrderApiParameter extends ApiParameter {
    private final String userUuid;
    private final String userId;
    private String merchantInfoId;
    private String prodId;
    private String specId;
    private String prodCount;
    private String addressId;
    private String diliverType;
    private int merchantStoreId;


    public ShopOrderApiParameter( String merchantInfoId, String prodId, String specId, String prodCount, String addressId, String diliverType) {
        // Both identity fields come from the same user info item at construction time; if that
        // item is null this line throws before any field is set.
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.userId = UserInfoData.getInstance().getUserInfoItem().id;
        this.merchantInfoId = merchantInfoId;
        this.prodId = prodId;
        this.specId = specId;
        this.prodCount = prodCount;
        this.addressId = addressId;
        this.diliverType = diliverType;

    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userId", new ApiParamMap.ParamData(userId));
        apiParamMap.put("merchantInfoId", new ApiParamMap.ParamData(merchantInfoId));
        apiParamMap.put("prodId", new ApiParamMap.ParamData(prodId));
        apiParamMap.put("specId", new ApiParamMap.ParamData(specId));
        // The count stays a String and is passed through unchanged, with no numeric check here.
        apiParamMap.put("prodCount", new ApiParamMap.ParamData(prodCount));
        apiParamMap.put("addressId", new ApiParamMap.ParamData(addressId));
        apiParamMap.put("diliverType", new ApiParamMap.ParamData(diliverType));

        return apiParamMap;
    }

}
