/*
 * Paged order list parameters with two constructors that fill different fields. The two-argument
 * form adds merId, the session token and uuid. The four-argument form adds userId and status
 * instead. buildExtraParameter always writes all seven keys, so each request has the other form's
 * fields left null.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetOrderListApiParameter extends ApiParameter {

    /**
     * The page number and size are strings passed through as given, for example pager "1" with
     * pageSize "10".
     */
    private String pager;
    private String pageSize;
    private String merId;
    private String authToken;
    private String userUuid;
    private String userId;
    private String status;

    public GetOrderListApiParameter(String pager, String pageSize) {
        this.pager = pager;
        this.pageSize = pageSize;
        // merId is fixed to "6" on this path rather than taken from the caller.
        merId = "6";
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    /**
     * This form reads neither the session store nor UserInfoData, so merId, authToken and userUuid
     * stay null.
     */
    public GetOrderListApiParameter(String pager,String pageSize,String userId,String status) {
        this.pager = pager;
        this.pageSize = pageSize;
        this.userId = userId;
        this.status = status;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        // The map gets every key on each call, whichever constructor was used.
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("pager", new ApiParamMap.ParamData(pager));
        paramMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        paramMap.put("merId", new ApiParamMap.ParamData(merId));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        paramMap.put("userId", new ApiParamMap.ParamData(userId));
        paramMap.put("status", new ApiParamMap.ParamData(status));

        return paramMap;
    }

}
