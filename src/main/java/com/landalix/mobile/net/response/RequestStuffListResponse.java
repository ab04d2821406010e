/*
 * Reads a page of stuff items into StuffListItem from the data member of a reply whose code is
 * "1". The base constructor must run first, since the code check reads mCode afterwards. A missing
 * data key is reported to StatisticsManager and leaves the field null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.StuffListItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestStuffListResponse extends ResponseData {
    /* {
         "code":1,
         "data":{
                "list": <json>[
                        {
                        "id"": 1,
                        "image": "100f88bc-b9f2-aaa2-7f85-98c182331626",
                        "title":"束手无策"
                        },
                        {
                        "id"": 1,
                        "image": "100f88bc-b9f2-aaa2-7f85-98c182331626",
                        "title":"束手无策"
                        }
                        ],
                        "total_data": 2,
                        "total_page": 1,
                        "current_page": 1
                },
         "msg":"ss"
         }
    */


    public StuffListItem stuffListItem;

    public RequestStuffListResponse(String data) {
        super(data);

        // Returning here leaves stuffListItem null, so callers need to test it as well as the
        // code.
        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        // {"code":1,"data":{"list":<json>[
        // {    "id"": 1,    "image": "100f88bc-b9f2-aaa2-7f85-98c182331626",
        // "title":"束手无策"}
        // ]</json>,

        //"total_data":2,"total_page":1,"current_page":1},"msg":"[0获取成功]"}
        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // With the sample's two entries, total_data 2 and total_page 1, the text handed on is
            // the whole data object, not just the list array.
            String dataStr = jsonObject.getString("data");
            // Each sample entry holds id, image and title, and the image is an identifier string
            // rather than a link, so the bean stores it as text.
            stuffListItem = gson.fromJson(dataStr, StuffListItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            // The stack trace is printed after reporting, and the constructor finishes normally.
            e.printStackTrace();
        }

    }
}
