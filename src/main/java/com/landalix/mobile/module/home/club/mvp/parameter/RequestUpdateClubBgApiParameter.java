/*
 * Builds the request fields for changing a club's background, clubUuid, img and userState, which
 * are added to whatever the ApiParameter base contributes.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A club's new background: the club's uuid and the uploaded picture's url (sent as img).
 */
public class RequestUpdateClubBgApiParameter extends ApiParameter {
    private String clubUuid;
    private String imagePath;
    private String userState;

    public RequestUpdateClubBgApiParameter(String clubUuid, String imagePath) {
        this.clubUuid = clubUuid;
        this.imagePath = imagePath;
        // Login state is sampled once, here, as "1" when logged in and "2" otherwise. A body built
        // after a login change still sends the old value.
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("clubUuid", new ApiParamMap.ParamData(clubUuid));
        map.put("img", new ApiParamMap.ParamData(imagePath));
        // userState goes out as a string flag, not a boolean.
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
