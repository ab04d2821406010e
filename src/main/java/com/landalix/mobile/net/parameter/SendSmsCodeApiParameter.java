package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * Ask for an SMS code (/api/sms/sendSms); type "1" binds a phone, "2" logs in, "3" registers,
 * "4" resets the password.
 */
public class SendSmsCodeApiParameter extends ApiParameter {
    private final String mobile;
    private final String type;

    public SendSmsCodeApiParameter(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("mobile", new ApiParamMap.ParamData(mobile));
        apiParamMap.put("type", new ApiParamMap.ParamData(type));
        return apiParamMap;
    }
}
