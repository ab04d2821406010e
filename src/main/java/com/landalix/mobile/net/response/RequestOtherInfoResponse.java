package com.landalix.mobile.net.response;

import com.google.gson.Gson;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.OtherInfoItem;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import org.json.JSONObject;

/**
 * The reply of another user's profile or of a follow: a follow reply carries only its code and
 * message, so otherInfoItem stays null.
 */
public class RequestOtherInfoResponse extends ResponseData {

    public OtherInfoItem otherInfoItem;

    public RequestOtherInfoResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }
        try {
            JSONObject info = new JSONObject(data).optJSONObject("data");
            if (info != null) {
                Gson gson = GsonUtils.getGsson();
                otherInfoItem = gson.fromJson(info.toString(), OtherInfoItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
