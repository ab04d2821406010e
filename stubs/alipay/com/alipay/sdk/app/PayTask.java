// Stand-in written for this project, replacing part of the Alipay SDK (com.alipay.sdk); see the class comment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in written for this project, replacing PayTask of the Alipay SDK (com.alipay.sdk): no
 * payment service is reached, so every payment comes back unpaid, as cancelled by the user
 * (resultStatus "6001").
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns the result map of a payment the user cancelled: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
