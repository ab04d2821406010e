/*
 * Parses the list response. After the base class has read it, Gson converts the "data" field into
 * stuffListItem, but only when mCode equals "1". Otherwise, or when "data" is missing and the
 * thrown JSONException is reported, stuffListItem stays null.
 */
package com.landalix.mobile.module.home.shop.zhongcao;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestZhongCaoListResponse extends ResponseData {

    public ZhongCaoListItem stuffListItem;

    public RequestZhongCaoListResponse(String data) {
        super(data);

        if(!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject rsp = new JSONObject(data);
            String dataJson = rsp.getString("data");
            stuffListItem = gson.fromJson(dataJson, ZhongCaoListItem.class);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
