/*
 * Turns the data array of a community list reply into CommunityItem objects through Gson. It
 * replaces the empty default list only when parsing yields a list. A code other than "1", or a
 * JSONException, leaves the list empty, and the exception is reported to StatisticsManager.
 */
package com.landalix.mobile.net.response;

import com.google.gson.reflect.TypeToken;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.CommunityItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The communities of a city: {"code":1,"data":[community, ...]}. The list is empty, never null.
 */
public class GetCommunityListResponse extends ResponseData {
    public ArrayList<CommunityItem> communityList = new ArrayList<>();

    public GetCommunityListResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // The data value is taken as JSON text and given to Gson with a TypeToken, because the
            // element type would otherwise be lost to erasure.
            String dataStr = jsonObject.getString("data");
            Type listType = new TypeToken<ArrayList<CommunityItem>>() {}.getType();
            ArrayList<CommunityItem> list = GsonUtils.getGsson().fromJson(dataStr, listType);
            if (list != null) {
                communityList = list;
            }
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
