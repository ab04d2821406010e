/*
 * Maps the data object of a comment page reply onto CommentListItem with Gson. It swaps out the
 * empty default only when the result has a list, so callers can read commentListItem.list without
 * null checks.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of a post's comments: {"code":1,"data":{"list":[comment, ...]}}.
 */
public class RequestPostCommentResponse extends ResponseData {
    public CommentListItem commentListItem = new CommentListItem();

    public RequestPostCommentResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");
            CommentListItem item = GsonUtils.getGsson().fromJson(dataStr, CommentListItem.class);
            // A reply like {"data":{}} or {"data":{"list":null}} still ends with a zero-length
            // list.
            if (item != null && item.list != null) {
                commentListItem = item;
            }
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }

    public static class CommentListItem {
        /**
         * Starts empty so that a missing list never reads as null.
         */
        public CommentItem[] list = new CommentItem[0];
    }
}
