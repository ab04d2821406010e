/*
 * Reads a page of fresh news posts. After the base constructor runs and the code is "1", the data
 * object, holding current_page, total_page, total_data and list, is cut out as text and bound to
 * FreshNewListItem by Gson. A missing data key is reported to StatisticsManager and leaves the
 * field null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewListItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestFreshNewsResponse extends ResponseData {
    /*
     {
     "code": 1,
     "data": {
        "current_page": 1,
        "total_page": 10,
        "total_data": 200,
        "list": [{
            "id": 1,
            "cover_id": 111,
            "cover_image": ""
            "title": "标题",
            "abstract": "摘要",
            "initial": "A",
            "is_collect": 1,
            "content": "内容",
            "is_recommended": true,
            "created_time":1444444,
             "user_agree_num"：21311，
             "user_comment_num"：12，
             "user_browser_num"：11231213，
             "child_face"：[
            {"uid":1,"face_url”："http://aaa.png"},
            {"uid":1,"face_url”："http://aaa.png"},
            .....
            ]
            },
     ]
     },
     "msg": "[查询成功]"
     }
     */
    public FreshNewListItem freshNewsListItem;

    public RequestFreshNewsResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException if data is absent; the sample's 200 items over 10
            // pages means one reply carries only one page of list.
            String dataStr = jsonObject.getString("data");

            // Each list entry in the sample has a nested child_face array of uid and face_url
            // pairs, which the bean must model as a list.
            freshNewsListItem = gson.fromJson(dataStr, FreshNewListItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
