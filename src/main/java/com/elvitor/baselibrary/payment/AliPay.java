/*
 * Keeps the caller's payment callback: pay and setCallBack each only store the given PayResult in
 * mCallBack, replacing any earlier one.
 */
package com.elvitor.baselibrary.payment;

import android.app.Activity;

public class AliPay {
    private static final int SDK_PAY_FLAG = 1;
    private PayResult mCallBack;

    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    public AliPay() {
    }

    public void pay(Activity activity, String body, PayResult callBack, String fee) {
        mCallBack = callBack;
    }

    public void setCallBack(PayResult callBack) {
        mCallBack = callBack;
    }
}
