/*
 * Packs a cart add-or-remove request. The caller supplies the product id, spec id and count. The
 * signed-in user's session token and uuid are captured once in the constructor.
 * buildExtraParameter then puts all five values into a new ApiParamMap under their field names.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetAddOrRemoveApiParameter extends ApiParameter {

    private String prodId;
    private String specId;
    /**
     * The count is kept as a string and passed through unchanged, so no numeric or range check
     * happens here.
     */
    private String prodCount;
    private String authToken;
    private String userUuid;

    public GetAddOrRemoveApiParameter(String prodId, String specId, String prodCount) {
        this.prodId = prodId;
        this.specId = specId;
        this.prodCount = prodCount;
        // The token and uuid are read now, not when the request is sent, so a login change after
        // construction is not seen. getUserInfoItem() is dereferenced directly and must return an
        // item.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        // A new map is built on every call, so repeated calls do not share entries.
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("prodId", new ApiParamMap.ParamData(prodId));
        paramMap.put("specId", new ApiParamMap.ParamData(specId));
        paramMap.put("prodCount", new ApiParamMap.ParamData(prodCount));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return paramMap;
    }

}
