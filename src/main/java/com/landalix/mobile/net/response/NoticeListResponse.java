/*
 * Binds one page of a notice list, the data member of a successful reply, to NoticeListInfoItem.
 * Nothing is parsed for non-"1" codes, and the field is left null when the data key is missing.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.NoticeListInfoItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListResponse extends ResponseData {
    /*
    {"code":1,"data":{"list":<json>[{"id":12,"reply_id":0,"title":"您有新的工聊待接收？","content":"","from_user_id":3,"to_user_id":4,"from_name":null,"from_avatar":null,"link_id":0,
    "category":"unreaded_work_talk","feedback_id":0,"feedback_type":0,"ctime":1500975908}]</json>,"total_data":16,"total_page":4,"current_page":1},"msg":"[0查询成功]"}
    */
    public NoticeListInfoItem noticeListInfo;

    public NoticeListResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");
            // The sample shows one page of several: total_data 16, total_page 4 and current_page 1
            // sit beside list, and an entry's from_name and from_avatar may be null.
            noticeListInfo = gson.fromJson(dataStr, NoticeListInfoItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            // The exception is only reported and printed, so callers see a null noticeListInfo
            // rather than an error.
            e.printStackTrace();
        }
    }
}
