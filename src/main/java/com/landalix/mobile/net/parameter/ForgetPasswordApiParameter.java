/*
 * Holds the phone, the SMS code and the new password exactly as passed, and sends them as three
 * request entries. No stored user info is read, so it can be built before anyone is signed in.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * Set a new password with the phone's SMS code (/api/user/forgetPassword).
 */
public class ForgetPasswordApiParameter extends ApiParameter {
    private final String mobile;
    private final String code;
    private final String password;

    public ForgetPasswordApiParameter(String mobile, String code, String password) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // Values go in unchanged, with no trimming or checks here.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("mobile", new ApiParamMap.ParamData(mobile));
        apiParamMap.put("code", new ApiParamMap.ParamData(code));
        apiParamMap.put("password", new ApiParamMap.ParamData(password));
        return apiParamMap;
    }
}
