/*
 * Maps a successful consumption reply onto a ConsumptionItemBean and leaves the bean null for any
 * code other than "1".
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.ConsumptionItemBean;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

public class ConsumptionResponse extends ResponseData {
    /**
     * {
     "id": 1,
     "created_time": 1511064772,
     "trade_no": "strning",
     "consumption": "string",
     "user_id": 0,
     "prepay_id": "string",
     "trade_state": "strning",
     "status": 0,
     "type": 0,
     "prize_list": [],
     "ticket_list": [],
     "coupon_list": []
     }
     */
    public ConsumptionItemBean consumptionItemBean;

    public ConsumptionResponse(String data) {
        super(data);
        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        // The whole reply text is handed to Gson here, not its data member, so the bean's fields
        // are matched against top-level keys such as code and msg as well; a Gson parse error is
        // not a JSONException and is not caught in this constructor.
        consumptionItemBean = gson.fromJson(data, ConsumptionItemBean.class);
    }
}
