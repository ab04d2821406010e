/*
 * Sends a phone number and its SMS code as two request entries, both taken unchanged from the
 * constructor, and reads no stored user data.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * Log in with a phone and its SMS code (/api/user/login).
 */
public class LoginApiParameter extends ApiParameter {
    private final String mobile;
    private final String code;

    public LoginApiParameter(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // Rebuilt on each call from the two final fields.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("mobile", new ApiParamMap.ParamData(mobile));
        apiParamMap.put("code", new ApiParamMap.ParamData(code));
        return apiParamMap;
    }
}
