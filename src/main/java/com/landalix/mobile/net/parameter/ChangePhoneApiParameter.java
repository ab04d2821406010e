/*
 * Sends caller-supplied mobile, code and type strings plus the current user's uuid as extra
 * parameters. The uuid is read from UserInfoData once, in the constructor, and buildExtraParameter
 * copies all four values into a new map.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class ChangePhoneApiParameter extends ApiParameter {

    private final String type;
    private final String userUuid;
    private final String mobile;
    private final String code;

    /**
     * Order is mobile, code, type, and all three are String, so a swapped argument still compiles
     * and is sent under the wrong key.
     */
    public ChangePhoneApiParameter(String mobile, String code, String type) {
        super();
        this.mobile= mobile;
        this.code = code;
        this.type = type;

        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("mobile", new ApiParamMap.ParamData(mobile));
        apiParamMap.put("code", new ApiParamMap.ParamData(code));
        apiParamMap.put("type", new ApiParamMap.ParamData(type));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));

        return apiParamMap;
    }
}
