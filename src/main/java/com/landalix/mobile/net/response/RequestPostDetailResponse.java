/*
 * Binds the data member of a successful post-detail reply to a single FreshNewItem, leaving it
 * null on failure or on a code other than "1".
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

public class RequestPostDetailResponse extends ResponseData {
    /*
    {"code":1,"msg":"[查询成功]","data":{"id":1,"news_id":1,"cover_id":3356,
    * "cover_image":"https://cdn.example/img/app/cover.png",
    "title":"sdfsd","abstract":"sdfsdf","initial":"s","content":"sdfsdf","is_collect":0,
    "is_recommended":"false","created_time":1503995461,"user_id":2,"nickname":"示例用户","status":1,"updated_time":0,
    "role_guid":{"good":"","article":""},
    "category_id":[6,74],"tag_id":[]},"total_data":0,"total_page":0,"current_page":1}*/

    public FreshNewItem freshNewsItem;

    public RequestPostDetailResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // In the sample, total_data, total_page and current_page sit at the top level outside
            // data, so only the post object itself reaches Gson and those counts are never read.
            String dataStr = jsonObject.getString("data");

            // The sample's category_id and tag_id are arrays, and role_guid is a nested object, so
            // FreshNewItem needs matching list and object fields.
            freshNewsItem = gson.fromJson(dataStr, FreshNewItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
