/*
 * Binds the data member of a successful feedback-list reply to FeedBackListInfo, reporting JSON
 * errors to StatisticsManager and leaving the field null on failure or on a code other than "1".
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FeedBackListInfo;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFeedBackListResponse extends ResponseData {
    public FeedBackListInfo feedBackListInfo;

    public GetFeedBackListResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        // {"code":1,"data":{"list":{"list":[{"content":"呵呵啊啊啊啊啊啊","img": [""],"uid":28,"avatar":"http://tmp/OeQsH0RYYsAy808288a000f437baf51f3eb5348ed9ce.jpg","username":"myname"}],"total_data":1,"total_page":1,"current_page":1}},"msg":"获取成功"}
        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // In the sample, data wraps a second list object that holds the entries and paging
            // counts, so FeedBackListInfo has to follow that nesting for Gson to fill it.
            String dataStr = jsonObject.getString("data");
            feedBackListInfo = gson.fromJson(dataStr, FeedBackListInfo.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
