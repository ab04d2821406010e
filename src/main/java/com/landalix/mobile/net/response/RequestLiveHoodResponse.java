/*
 * Reads a page of neighbourhood service items into LiveHoodListItem, using only the data member of
 * a reply whose code is "1". JSON errors are logged to StatisticsManager and leave the field null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.LiveHoodListItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestLiveHoodResponse extends ResponseData {

    /*
     {
     "code": 1,
     "data": {
        "current_page": 1,
        "total_page": 10,
        "total_data": 200,
        "list": [{
            "id": "yyy",
            "icon_img": "d1d79733-65fe-f2fe-98c4-0169a0f30395",
            "detail_img": "d1d79733-65fe-f2fe-98c4-0169a0f30395",
            "title": "addresss",
            "price": "addresss",
            "address": "addresss",
            "distance": 100,
            "deadline": 14488888888,
            "is_enroll": 0
            }
     ]
     },
     "msg": "[查询成功]"
     }
     */
    public LiveHoodListItem liveHoodListItem;

    public RequestLiveHoodResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The data object carries the paging counts and list; in the sample, price is text
            // while distance and deadline are numbers, so the bean's field types must match those
            // JSON kinds.
            String dataStr = jsonObject.getString("data");

            liveHoodListItem = gson.fromJson(dataStr, LiveHoodListItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            // The exception is swallowed after logging, so the constructor returns normally.
            e.printStackTrace();
        }
    }
}
