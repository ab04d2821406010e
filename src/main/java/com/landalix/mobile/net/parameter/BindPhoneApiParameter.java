/*
 * Packs a phone number, its SMS code and a type, together with the current user's uuid, into the
 * request map. The uuid is fixed when the object is built.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * Bind a phone with its SMS code (/api/user/bindingMobile).
 */
public class BindPhoneApiParameter extends ApiParameter {
    private final String mobile;
    private final String code;
    private final String type;
    private final String userUuid;

    public BindPhoneApiParameter(String mobile, String code, String type) {
        this.mobile = mobile;
        this.code = code;
        this.type = type;
        // Taken from the stored user info at construction, which must already hold an item.
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // Built fresh on every call from the final fields, giving four entries.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("mobile", new ApiParamMap.ParamData(mobile));
        apiParamMap.put("code", new ApiParamMap.ParamData(code));
        apiParamMap.put("type", new ApiParamMap.ParamData(type));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        return apiParamMap;
    }
}
