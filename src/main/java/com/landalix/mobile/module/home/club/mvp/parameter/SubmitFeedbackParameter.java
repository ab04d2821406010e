/*
 * Packs feedback text, its message type and a contact mobile number into request parameters,
 * adding the current user's uuid and the saved session token. Both extra values are read once in
 * the constructor. An instance built before login therefore keeps whatever uuid and token were
 * present at that moment.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class SubmitFeedbackParameter extends ApiParameter {

    private String contentText;
    private String messageType;
    private String mobile;
    private String userUuid;
    private String authToken;

    public SubmitFeedbackParameter(String contentText, String messageType, String mobile)
    {
        this.contentText = contentText;
        this.messageType = messageType;
        this.mobile = mobile;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // Uses the same store and key as the no-argument follow-club parameters, with an empty
        // string as the default value.
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
    }
    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("contentText", new ApiParamMap.ParamData(contentText));
        map.put("messageType", new ApiParamMap.ParamData(messageType));
        map.put("mobile", new ApiParamMap.ParamData(mobile));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("authToken", new ApiParamMap.ParamData(authToken));
        return map;
    }
}
