package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.RankingListBean;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestRankingListResponse extends ResponseData {
    /*
    {
        "code": 1,
            "msg": "[查询成功]",
            "data":{
        "image": "小区名称",
                "title": "小区名称",
                "type":"1",
                "category_id":"1",
                "top_list": [
        {
            "id": 1,
                "user_id": 1,
                "nickname": "用户一",
                "gender": "male",
                "role": 0,
                "level": 0,
                "read_privilege": 0,
                "follow_privilege": 0,
                "consume_privilege": 0,
                "create_privilege": 0,
                "language": "chinese",
                "intro": "dddd",
                "identity_level": 3,
                "status": 0,
                "updated_time": 1507191369
        },
        {
            "id": 2,
                "user_id": 1,
                "nickname": "用户二",
                "gender": "male",
                "role": 0,
                "level": 0,
                "read_privilege": 0,
                "follow_privilege": 0,
                "consume_privilege": 0,
                "create_privilege": 0,
                "language": "chinese",
                "intro": "dddd",
                "identity_level": 3,
                "status": 0,
                "updated_time": 1507191369
        }
        ],
        "total_data": "1",
                        "total_page": "1",
                        "current_page": "1",
                        "last_month_list": [
        {
            "id": 1,
                "user_id": 1,
                "nickname": "用户一",
                "gender": "male",
                "role": 0,
                "level": 0,
                "read_privilege": 0,
                "follow_privilege": 0,
                "consume_privilege": 0,
                "create_privilege": 0,
                "language": "chinese",
                "intro": "dddd",
                "identity_level": 3,
                "status": 0,
                "updated_time": 1507191369
        },
        {
            "id": 2,
                "user_id": 1,
                "nickname": "用户二",
                "gender": "male",
                "role": 0,
                "level": 0,
                "read_privilege": 0,
                "follow_privilege": 0,
                "consume_privilege": 0,
                "create_privilege": 0,
                "language": "chinese",
                "intro": "dddd",
                "identity_level": 3,
                "status": 0,
                "updated_time": 1507191369
        }
        ],
        "last_month_total_data": "1",
        "last_month_total_page": "1"
    }
    }
    * */

    public RankingListBean rankingListBean;

    /**
     * Parses a ranking page. "data" carries top_list and last_month_list of users, each list with
     * its own totals. In the sample those totals arrive as quoted strings such as "1", unlike the
     * numeric totals in the other responses.
     */
    public RequestRankingListResponse(String data) {
        super(data);

        // Any code other than "1" returns before parsing, so rankingListBean stays null and
        // readers must allow for that.
        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString returns the "data" object re-serialized as JSON text. Gson maps it in one
            // pass, so both lists and their paging fields come from the same parse.
            String dataStr = jsonObject.getString("data");

            rankingListBean = gson.fromJson(dataStr, RankingListBean.class);
        } catch (JSONException e) {
            // Only JSONException is reported through StatisticsManager and printed; a Gson mapping
            // error is not caught and escapes the constructor.
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
