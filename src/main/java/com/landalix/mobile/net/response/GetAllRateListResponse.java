/*
 * Turns a rating-list reply into an AllRateListItem. The base constructor reads the reply first.
 * Only when the code is "1" is the data member cut out as text and bound by Gson. A JSONException
 * is reported to StatisticsManager and leaves the field null, so callers must check for null as
 * well as the code.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.AllRateListItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAllRateListResponse extends ResponseData {
    public AllRateListItem allRateListItem;

    public GetAllRateListResponse(String data) {
        super(data);

        /*
        * {
            "code": 1,
            "msg": "[查询成功]",
            "data": {
                "list": [{
                    "id": 1,
                    "content": "啊啊啊",
                    "ctime": 1507073871,
                    "score": 4,
                    "online_time": 1507073871,
                    "user_avatar": "http://tmp/bRqNtQ1nVz3U88f7733f931f942508f7f9780a03cbd8.png",
                    "user_name": "myname",
                    "service_id": 1,
                    "service_name": "中餐",
                    "customer_id": 1,
                    "customer_avatar": "user avatar",
                    "customer_name": "雇主名称",
                    "customer_signature": "flowering"
                    }],
                    "total_data": 1,
                    "total_page": 1,
                    "current_page": 1
                    }
             }*/
        if (!Utils.isStringEquals(mCode, "1")) {
            // Non-success replies stop here, before any JSON work, so allRateListItem stays null
            // for them.
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when there is no data key; with the sample above, the
            // text passed on is the object holding list, total_data, total_page and current_page.
            String dataStr = jsonObject.getString("data");
            allRateListItem = gson.fromJson(dataStr, AllRateListItem.class);
        } catch (JSONException e) {
            // Only the stack text is recorded; the second argument is passed empty.
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
