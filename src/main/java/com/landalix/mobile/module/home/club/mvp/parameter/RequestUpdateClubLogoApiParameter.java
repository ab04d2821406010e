/*
 * Builds the request fields for changing a club's logo. It sends uuid, photo and userState, which
 * are added to the ApiParameter base's fields.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A club's new logo: the club's uuid and the uploaded picture's url (sent as photo).
 */
public class RequestUpdateClubLogoApiParameter extends ApiParameter {
    private String uuid;
    private String imageUrl;
    private String userState;

    public RequestUpdateClubLogoApiParameter(String uuid, String imageUrl) {
        this.uuid = uuid;
        this.imageUrl = imageUrl;
        // Login state is fixed when the object is built, "1" if logged in and "2" otherwise, so
        // the object should be built just before sending.
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("uuid", new ApiParamMap.ParamData(uuid));
        // The field name photo differs from the background request's img, so the two parameter
        // classes are not interchangeable.
        map.put("photo", new ApiParamMap.ParamData(imageUrl));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
