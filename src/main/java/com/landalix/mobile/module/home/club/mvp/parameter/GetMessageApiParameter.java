/*
 * Builds a sender and recipient pair of uuid fields, with the recipient given by the caller.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetMessageApiParameter extends ApiParameter {
    /**
     * No constructor assigns userUuid, so every instance sends this same literal as the sender.
     */
    private String userUuid = "30F70097899D4038B0438FA4A1891B65";
    private String toUserUuid;

    public GetMessageApiParameter(String toUserUuid) {
        this.toUserUuid = toUserUuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("toUserUuid", new ApiParamMap.ParamData(toUserUuid));

        return apiParamMap;
    }
}
