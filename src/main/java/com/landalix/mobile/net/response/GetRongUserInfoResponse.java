/*
 * Binds the data member of a successful reply to a RongUserInfoItem, leaving it null when the code
 * is not "1" or the data key cannot be read.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.RongUserInfoItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRongUserInfoResponse extends ResponseData {
    public RongUserInfoItem rongUserInfoItem;

    public GetRongUserInfoResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        // {"code":1,'data':{"list":<json>[]</json>,"total_data":0,"total_page":0,"current_page":0},"msg":"Query succeeded"}
        Gson gson = GsonUtils.getGsson();

        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");
            // The sample's empty list and zero counts are still a success reply, so an empty
            // result takes this path too and reaches Gson with code "1".
            rongUserInfoItem = gson.fromJson(dataStr, RongUserInfoItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
