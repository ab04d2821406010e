/*
 * Pulls the agreement's title and content strings out of the data object of a code "1" reply. Each
 * stays "" if it is absent, if the code differs, or if parsing throws a JSONException, which is
 * reported to StatisticsManager.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user agreement: data {"title","content"}, content being HTML.
 */
public class RequestContractResponse extends ResponseData {
    public String title = "";
    public String content = "";

    public RequestContractResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            // A missing or non-object data makes getJSONObject throw, so both fields keep "".
            JSONObject dataJson = new JSONObject(data).getJSONObject("data");
            title = dataJson.optString("title", "");
            content = dataJson.optString("content", "");
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
