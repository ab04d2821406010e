/*
 * Paged list parameters whose uuid comes from the caller, while the session token is read from the
 * preferences store when the object is built. buildExtraParameter writes pager, pageSize,
 * authToken and userUuid into a new ApiParamMap.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetZhongCaoApiParameter extends ApiParameter {

    private String pager;
    private String pageSize;
    private String authToken;
    private String userUuid;

    /**
     * The uuid is a parameter here rather than read from UserInfoData, so any uuid, or null, can
     * be sent.
     */
    public GetZhongCaoApiParameter(String pager, String pageSize, String userUuid) {
        this.pager = pager;
        this.pageSize = pageSize;
        // The token is read once at construction, so a later login or logout is not reflected.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        this.userUuid = userUuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("pager", new ApiParamMap.ParamData(pager));
        paramMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        paramMap.put("authToken", new ApiParamMap.ParamData(authToken));
        paramMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return paramMap;
    }

}
