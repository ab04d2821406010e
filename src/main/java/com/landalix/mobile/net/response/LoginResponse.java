package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of a login, a phone binding or the user info query: data is the user ({"id","uuid",
 * "nickname","photo","mobile","token","currentCommunityUuid"}, the info query adding "sex" and
 * "communityName"), whose token is the session key sent as authToken.
 */
public class LoginResponse extends ResponseData {
    public UserInfoItem userInfoItem;
    public String sessionKey;

    public LoginResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");
            userInfoItem = GsonUtils.getGsson().fromJson(dataStr, UserInfoItem.class);
            if (userInfoItem != null) {
                sessionKey = userInfoItem.token;
            }
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
