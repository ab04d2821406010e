/*
 * Carries a pay-back request for an order. The caller gives the main order id, order id and a
 * remark, and the session token and uuid are captured at construction. buildExtraParameter returns
 * the five values as a new ApiParamMap keyed by field name.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetOrderPayBackRequestApiParameter extends ApiParameter {

    private String orderId;
    private String mainOrderId;
    private String remark;
    private String authToken;
    private String userUuid;

    /**
     * The argument order is main order id, order id, then remark. The remark is passed through
     * unchecked, so it may be empty or null.
     */
    public GetOrderPayBackRequestApiParameter(String mainOrderId,String orderId,String remark) {
        this.mainOrderId = mainOrderId;
        this.orderId = orderId;
        this.remark = remark;
        // These are snapshots of the login state at construction time. The uuid line requires
        // getUserInfoItem() to return an item.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("mainOrderId", new ApiParamMap.ParamData(mainOrderId));
        paramMap.put("orderId", new ApiParamMap.ParamData(orderId));
        paramMap.put("remark", new ApiParamMap.ParamData(remark));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return paramMap;
    }

}
