/*
 * Paged shopping-cart list parameters with two constructors. One takes only pager and pageSize and
 * reads the session token and uuid. The other takes a userId from the caller and reads nothing.
 * buildExtraParameter always writes all five keys, leaving the unused path's fields null.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetShopCarListApiParameter extends ApiParameter {

    private String pager;
    private String pageSize;
    private String authToken;
    private String userUuid;
    private String userId;

    /**
     * The token and uuid are captured now, and userId stays null. getUserInfoItem() must return an
     * item.
     */
    public GetShopCarListApiParameter(String pager, String pageSize) {
        this.pager = pager;
        this.pageSize = pageSize;
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    /**
     * authToken and userUuid stay null here, because this path does not read local login state.
     */
    public GetShopCarListApiParameter(String pager,String pageSize,String userId) {
        this.pager = pager;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("pager", new ApiParamMap.ParamData(pager));
        paramMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        paramMap.put("userId", new ApiParamMap.ParamData(userId));

        return paramMap;
    }

}
