/*
 * Extracts the stored path from an upload reply. url is set only for code "1" with a string
 * data.url, and otherwise stays null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of /api/files/upload: {"code":1,"data":{"url":"upload/<name>"}}. url is the stored
 * file's path, loaded as Constants.IMAGE_LOAD_HEADER + url.
 */
public class UpLoadFileResponse extends ResponseData {
    public String url;

    public UpLoadFileResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing data or url key throws a JSONException, which is reported to
            // StatisticsManager and leaves url null.
            url = jsonObject.getJSONObject("data").getString("url");
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }
}
