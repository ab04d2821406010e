/*
 * Packages a feedback message as request parameters: the constructor captures the current user's
 * uuid from the UserInfoData singleton along with the caller's text and type, and
 * buildExtraParameter copies all three into a new ApiParamMap.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class SendFeedBacktApiParameter extends ApiParameter {
    private final String userUuid;
    private final String contentText;
    private final String messageType;

    public SendFeedBacktApiParameter(String contentText,String messageType) {
        // Read once here, so the uuid sent is the one current at construction, not at send time.
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.contentText = contentText;
        this.messageType = messageType;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("contentText", new ApiParamMap.ParamData(contentText));
        apiParamMap.put("messageType", new ApiParamMap.ParamData(messageType));

        return apiParamMap;
    }
}
