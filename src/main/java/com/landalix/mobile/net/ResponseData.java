package com.landalix.mobile.net;

import org.json.JSONObject;

/**
 * The reply envelope {"code":1,"msg":"...","data":...}: mCode holds the code as text ("1" whether
 * it came as 1 or "1"), mMsg the message. Text that is not a JSON object leaves both empty.
 */
public class ResponseData {

    public String mCode = "";
    public String mMsg = "";

    public ResponseData(String data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            Object code = json.opt("code");
            if (code instanceof Number) {
                Number number = (Number) code;
                mCode = number.doubleValue() == number.longValue() ? String.valueOf(number.longValue()) : number.toString();
            } else if (code != null && code != JSONObject.NULL) {
                mCode = code.toString();
            }
            mMsg = json.optString("msg", "");
        } catch (Exception e) {
            mCode = "";
            mMsg = "";
        }
    }
}
