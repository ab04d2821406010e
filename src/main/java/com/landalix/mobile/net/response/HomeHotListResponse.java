/*
 * Reads the recommended-user list. For code "1", Gson deserialises the data array into FriendsItem
 * objects, which replace the empty default list. On any other code, or on a JSONException reported
 * to StatisticsManager, mFriendsListItem stays an empty list.
 */
package com.landalix.mobile.net.response;

import com.google.gson.reflect.TypeToken;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Users recommended to follow: {"code":1,"data":[user, ...]}. The list is empty, never null.
 */
public class HomeHotListResponse extends ResponseData {
    public ArrayList<FriendsItem> mFriendsListItem = new ArrayList<>();

    public HomeHotListResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");
            // The TypeToken keeps the element type FriendsItem through erasure.
            Type listType = new TypeToken<ArrayList<FriendsItem>>() {}.getType();
            ArrayList<FriendsItem> list = GsonUtils.getGsson().fromJson(dataStr, listType);
            // Gson yields null for the text "null", and this check keeps the empty list in that
            // case.
            if (list != null) {
                mFriendsListItem = list;
            }
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
