/*
 * Carries a community name and its new announcement text as request parameters, together with a
 * login flag. The flag is "1" when LoginStateManager reports a login at construction and "2"
 * otherwise. No user uuid is sent.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestEditNoticeApiParameter extends ApiParameter {
    private String name;
    private String announcement;
    private String userState;

    public RequestEditNoticeApiParameter(String name, String announcement) {
        this.name = name;
        this.announcement = announcement;
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("name", new ApiParamMap.ParamData(name));
        map.put("announcement", new ApiParamMap.ParamData(announcement));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
