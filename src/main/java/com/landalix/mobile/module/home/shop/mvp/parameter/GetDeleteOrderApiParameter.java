/*
 * Holds a delete-order request: a main order id and an order id from the caller, plus the session
 * token and user uuid read once in the constructor. buildExtraParameter writes the four values
 * into a new ApiParamMap keyed by field name.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetDeleteOrderApiParameter extends ApiParameter {

    private String mainOrderId;
    private String orderId;
    private String authToken;
    private String userUuid;

    /**
     * Both ids are required positionally, main order id first, and neither is checked for null or
     * emptiness.
     */
    public GetDeleteOrderApiParameter(String mainOrderId, String orderId) {
        this.mainOrderId = mainOrderId;
        this.orderId = orderId;
        // The token and uuid are frozen at construction, so build the object after login. The uuid
        // read throws if no user info item is present.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("mainOrderId", new ApiParamMap.ParamData(mainOrderId));
        paramMap.put("orderId", new ApiParamMap.ParamData(orderId));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return paramMap;
    }

}
