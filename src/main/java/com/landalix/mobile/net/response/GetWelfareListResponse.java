/*
 * Reads a welfare or prize list: after the base constructor runs and the code is "1", the data
 * member is taken as text and bound to WelfareListInfo by Gson. If it fails, the stack text goes
 * to StatisticsManager and the field stays null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.WelfareListInfo;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWelfareListResponse extends ResponseData {
    public WelfareListInfo welfareListInfo;

    public GetWelfareListResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        // {
        // "code":1,
        // "msg":"[查询成功]",
        // "data":{"list": <json>[
        // {'id':1,'name':'奖品名字','image':'http://img.example/img/1.jpg','content':'<html>奖品描述 富文本格式</html>','address':'奖品领取地址','contact_name':
        // '联系人名字','contact_phone':'联系人电话','contact_wechat':'联系人微信','contact_alipay':'联系人支付宝','coupon_info':'优惠券信息'}]</json>, "total_data":1,"total_page":1,"current_page":1}
        // }

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Per the sample, data holds list plus total_data, total_page and current_page, and
            // each entry carries name, image, rich-text content, address and contact fields.
            String dataStr = jsonObject.getString("data");
            welfareListInfo = gson.fromJson(dataStr, WelfareListInfo.class);
        } catch (JSONException e) {
            // Failure is logged and swallowed, so the constructor still returns and
            // welfareListInfo stays null.
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }

}
