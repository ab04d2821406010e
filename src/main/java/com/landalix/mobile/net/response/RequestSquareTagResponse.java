/*
 * Reads a list of square tags: for a code of "1", the data object with list and paging counts is
 * taken as text and bound to SquareTagListItem by Gson. A JSONException is reported to
 * StatisticsManager and leaves the field null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.SquareTagListItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSquareTagResponse extends ResponseData{
    public SquareTagListItem squareTagListItem;

    public RequestSquareTagResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        /*{     "code": 1,     "msg": " ",     "data": {         "list": <json>[{             "id": 1,             "nYuame": "aabbcc",
        "img": "http://2.png",             "desc": "aaabbb"         }]</json>,         "total_data": 21,         "total_page": 1,
        "current_page": 1     } }*/
        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when data is missing, which sends control to the
            // catch with squareTagListItem still null.
            String dataStr = jsonObject.getString("data");

            // Each list entry in the sample holds id, img and desc, which Gson matches to
            // SquareTagListItem's nested element fields by key.
            squareTagListItem = gson.fromJson(dataStr, SquareTagListItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
