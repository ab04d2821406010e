/*
 * Reads unread-notice counts: for a code of "1", the data member is taken as text and bound to
 * NoticeCountItem, and a JSONException is logged with the field left null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.NoticeCountItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeCountResponse extends ResponseData {

    /*
    {"code":1,"data":{"friend":1,"talk":0,"remark":1,"select_them":0,"assist_job":1,
     "system":1,"push":1,"job_noreview":0,"stuff":0},"msg":"[0查询成功]"}
    */

    public NoticeCountItem countItem;

    public NoticeCountResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // The sample data is one flat object of per-category counts such as friend, talk,
            // remark and system, which Gson matches to NoticeCountItem fields by key.
            String dataStr = jsonObject.getString("data");

            Gson gson = GsonUtils.getGsson();
            countItem = gson.fromJson(dataStr, NoticeCountItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }

    }
}
