/*
 * Binds the data member of a successful stuff-detail reply to a FreshNewItem, leaving it null for
 * a code other than "1" or unreadable data.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestStuffDetailResponse extends ResponseData {
    public FreshNewItem FreshNewItem;

    public RequestStuffDetailResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");

            // The field shares its type's name, but FreshNewItem.class is a class literal, so it
            // still names the type, while the assignment targets the field.
            FreshNewItem = gson.fromJson(dataStr, FreshNewItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
