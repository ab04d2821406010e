/*
 * Maps the data object of a multi-upload reply onto FileList with Gson. fileList keeps its empty
 * default unless the parsed url array is non-null, so fileList.url is never null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of /api/files/uploads: {"code":1,"data":{"url":["upload/<n1>","upload/<n2>"]}}, the
 * paths in upload order.
 */
public class UpLoadFilesResponse extends ResponseData {
    public FileList fileList = new FileList();

    public UpLoadFilesResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");
            FileList list = GsonUtils.getGsson().fromJson(dataStr, FileList.class);
            // For example, {"data":{"url":null}} fails this check, and the empty array stays.
            if (list != null && list.url != null) {
                fileList = list;
            }
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }

    public static class FileList {
        /**
         * Zero-length rather than null, so a failed or non-"1" reply reads as no files.
         */
        public String[] url = new String[0];
    }
}
