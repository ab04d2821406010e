/*
 * Parameter type whose buildExtraParameter override returns a fresh, empty ApiParamMap on every
 * call, so it contributes no extra keys.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RegisterTempUserApiParameter extends ApiParameter {

    public RegisterTempUserApiParameter() {
        super();
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        return new ApiParamMap();
    }
}
