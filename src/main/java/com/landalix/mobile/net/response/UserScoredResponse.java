package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of a points operation: its code and message, and for the points query
 * (/api/user/sign/selectShopIntegral, data {"integral": n}) the user's points.
 */
public class UserScoredResponse extends ResponseData {
    public int integral;

    public UserScoredResponse(String data) {
        super(data);
        try {
            JSONObject result = data == null ? null : new JSONObject(data).optJSONObject("data");
            if (result != null) {
                integral = result.optInt("integral");
            }
        } catch (JSONException e) {
            integral = 0;
        }
    }
}
