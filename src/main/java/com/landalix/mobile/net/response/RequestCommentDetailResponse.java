/*
 * Binds a single comment to CommentItem from the data member of a successful reply. On a code
 * other than "1", or when data cannot be read, commentItem stays null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCommentDetailResponse extends ResponseData {
    /*

    {
        "code": 1,
            "msg": "ok",
            "data": {
        "id": 21,
                "topic_id": 63,
                "ctime": 1468493736,
                "from_user_id": 155,
                "from_user_cover": "https://cdn.example/img/avatar/2.png",
                "from_user_name": "示例用户",
                "content": "你好 st",
                "praise": 0,
                "is_praised": 0,
                "hot": 0
    }
    }
    * */

    public CommentItem commentItem;

    public RequestCommentDetailResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Unlike the list replies, data here is one comment object, not a paged wrapper, so it
            // maps directly onto the bean.
            String dataStr = jsonObject.getString("data");

            // Per the sample, praise and is_praised arrive as numbers, so the matching CommentItem
            // fields need numeric types for Gson to bind them.
            commentItem = gson.fromJson(dataStr, CommentItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
