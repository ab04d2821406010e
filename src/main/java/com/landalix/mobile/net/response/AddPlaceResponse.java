/*
 * Pulls the id of a newly added place out of a server reply, leaving placeId null unless the code
 * is "1" and the data object carries an id.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPlaceResponse extends ResponseData {
    public String placeId;

    public AddPlaceResponse(String data) {
        super(data);
        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // The data value is taken as text and parsed again as its own object, so a missing
            // data key, data that is not an object, or a missing id all end in the catch below.
            String dataStr = jsonObject.getString("data");

            JSONObject dataJsonObject = new JSONObject(dataStr);
            placeId = dataJsonObject.getString("id");

        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }

    }
}
