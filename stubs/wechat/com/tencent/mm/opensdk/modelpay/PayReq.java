// Stand-in written for this project, replacing part of the WeChat open SDK (com.tencent.mm.opensdk); see the class comment.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in written for this project, replacing PayReq of the WeChat open SDK
 * (com.tencent.mm.opensdk): the fields of a WeChat Pay request.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
