/*
 * Binds the data member of a successful user-search reply to WorldUserListInfo. For a code other
 * than "1", nothing is parsed. A missing data key is reported to StatisticsManager, and in both
 * cases the field stays null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.WorldUserListInfo;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserResponse extends ResponseData {
    public WorldUserListInfo worldUserListInfo;

    public SearchUserResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        //{"code":1,"data":{"list":<json>[{"id":1,"username":"admin","mobile":"10000000000","mobile_check":0,"email":"user@mail.example","email_check":1,"avatar":"http://tmp/eUosnpJySkfDf7b6e846329d5defe68e8501858c2540.jpeg","avatar_id":6481,"diamond_count":0,"name":"test","sex":1,"work_times":0,"refuse_times":0,"latest_work_days":0,"baoxiu_times":64,"shoucang_times":235,"zhuanfa_times":4,
        // "shenfen_guid":"","shenfen_level":1,"core_tag_list":[],"brief":"","area_info":"示例地址" }]</json>,"total_data":5,"total_page":1,"current_page":1},"msg":"[查询成功]"}
        // {
        // "code": 1,     "msg": " ",     "data": {         "list": <json>[{             "id": 1,
        // "username": "amdin",             "avatar": "http://1.png",             "sex": 0,
        // "brief": "示例简介",             "recommend_info": "recommend_info"         }]</json>,         "total_data": 21,         "total_page": 1,
        //         "current_page": 1     } }
        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException if data is absent; otherwise the object with list and
            // paging counts is passed on as text.
            String dataStr = jsonObject.getString("data");

            // The two sample shapes give list entries different key sets; Gson ignores JSON keys
            // that have no matching field and leaves unmatched fields at their defaults, so either
            // shape binds to the same WorldUserListInfo.
            worldUserListInfo = gson.fromJson(dataStr, WorldUserListInfo.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
