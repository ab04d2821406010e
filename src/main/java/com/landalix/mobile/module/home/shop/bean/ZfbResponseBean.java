/*
 * Maps the Alipay result JSON: the outer object holds alipay_trade_app_pay_response, whose
 * trade_no is read out. The snake_case field names equal the JSON keys, so a name-matching mapper
 * such as Gson fills them with no annotations. Renaming a field would leave it unfilled.
 */
package com.landalix.mobile.module.home.shop.bean;

/**
 * The "result" JSON of an Alipay payment: its trade number is reported to the server.
 */
public class ZfbResponseBean {

    /**
     * Null when the result carries no such object, so check it before calling getTrade_no.
     */
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        /**
         * Stays null if the JSON lacks it; check it before reporting.
         */
        private String trade_no;

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }
}
