/*
 * Binds the data member of a successful reply to WechatAuthInfo, and leaves it null for a code
 * other than "1" or a reply with no data key.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.WechatAuthInfo;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryNeedWechatAuthResponse extends ResponseData {
    public WechatAuthInfo wechatAuthInfo;

    public QueryNeedWechatAuthResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when data is absent, and the catch below reports it
            // to StatisticsManager.
            String dataStr = jsonObject.getString("data");

            wechatAuthInfo = gson.fromJson(dataStr, WechatAuthInfo.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
