/*
 * Carries a cancel-order request: the main order id and the reason text come from the caller. The
 * session token and user uuid are read from local state when the object is built.
 * buildExtraParameter emits these four values as named entries of a new ApiParamMap.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetCancelOrderApiParameter extends ApiParameter {

    private String cancelReason;
    private String mainOrderId;
    private String authToken;
    private String userUuid;

    /**
     * The main order id comes first and the reason second, the opposite of the field declaration
     * order.
     */
    public GetCancelOrderApiParameter(String mainOrderId, String cancelReason) {
        this.mainOrderId = mainOrderId;
        this.cancelReason = cancelReason;
        // These are snapshots taken at construction. The uuid line throws if getUserInfoItem()
        // yields no item.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("mainOrderId", new ApiParamMap.ParamData(mainOrderId));
        paramMap.put("cancelReason", new ApiParamMap.ParamData(cancelReason));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return paramMap;
    }

}
