/*
 * Reads a list of nearby wiki entries: when the code is "1", the data object with its list and
 * paging counts is taken as text and bound to WikiListItem. A JSONException is reported to
 * StatisticsManager and leaves the field null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.WikiListItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestAroundWikiResponse extends ResponseData {
    public WikiListItem wikiListItem;

    public RequestAroundWikiResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }
        //{"code":1,"data":{"list":<json>[{"id":18,"user_id":16,"initial":"儿","title":"shijinjia","cover_id":15,
        // "cover_image":"http://tmp/uqx9ZmOrDK0557553e64615e5fb24afc8f3b1edc7403.png","ctime":1489643745,
        // "mtime":0,"is_gather":false,"is_recommended":false,"user_agree_num":0,"user_comment_num":0,
        // "user_browser_num":0,"work_current_num":0,"work_tally_num":0},{"id":21,"user_id":16,"initial":"Z",
        // "title":"Z" }]</json>,"total_data":2,"total_page":1,"current_page":1},"msg":"[查询成功]"}

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");

            // In the sample, the second entry carries only id, user_id, initial and title; Gson
            // leaves fields missing from the JSON at their Java defaults, so count and flag fields
            // on such entries read as zero or false.
            wikiListItem = gson.fromJson(dataStr, WikiListItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }

    }
}
