/*
 * For code "1" only, copies every key of the data object into dots as an int count. For example,
 * {"signDot":1,"x":"a"} gives signDot 1 and x 0, since optInt falls back to 0.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The red dots of the mine page: data {"signDot": 1, ...}, a count per dot. Empty unless code is 1.
 */
public class RequestUserInfoDotResponse extends ResponseData {
    public final Map<String, Integer> dots = new HashMap<>();

    public RequestUserInfoDotResponse(String data) {
        super(data);
        if (!"1".equals(mCode)) {
            return;
        }
        try {
            JSONObject result = new JSONObject(data).optJSONObject("data");
            // A missing or non-object data gives a null result, which leaves the map empty.
            for (Iterator<String> keys = result == null ? null : result.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                dots.put(key, result.optInt(key));
            }
        } catch (JSONException e) {
            dots.clear();
        }
    }
}
