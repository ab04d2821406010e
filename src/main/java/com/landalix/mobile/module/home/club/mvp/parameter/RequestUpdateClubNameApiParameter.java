/*
 * Builds the request fields for renaming a club, uuid, name and userState, which are added to the
 * ApiParameter base's fields.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A club's new name.
 */
public class RequestUpdateClubNameApiParameter extends ApiParameter {
    private String uuid;
    private String name;
    private String userState;

    public RequestUpdateClubNameApiParameter(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
        // Sampled once at construction, as "1" when logged in and "2" otherwise.
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("uuid", new ApiParamMap.ParamData(uuid));
        // The name goes out untrimmed and unchecked; any validation must happen before
        // construction.
        map.put("name", new ApiParamMap.ParamData(name));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
