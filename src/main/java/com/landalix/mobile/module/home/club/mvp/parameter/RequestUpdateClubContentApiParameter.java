/*
 * Builds the request fields for changing a club's slogan, uuid, contentText and userState, on top
 * of what the ApiParameter base supplies.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A club's new slogan (contentText).
 */
public class RequestUpdateClubContentApiParameter extends ApiParameter {
    private String uuid;
    private String contentText;
    private String userState;

    public RequestUpdateClubContentApiParameter(String uuid, String contentText) {
        this.uuid = uuid;
        this.contentText = contentText;
        // Sampled once at construction, as "1" when logged in and "2" otherwise. A later login
        // change is not reflected in this object.
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("uuid", new ApiParamMap.ParamData(uuid));
        // contentText is passed as given, and no length or emptiness check happens here.
        map.put("contentText", new ApiParamMap.ParamData(contentText));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
