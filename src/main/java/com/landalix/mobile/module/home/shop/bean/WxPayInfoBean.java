/*
 * Holds the WeChat payment-info reply with plain accessors. The DataBean fields are all strings
 * that mirror the PayReq parameters, so they copy across without conversion. A caller must check
 * that data is non-null before reading any of them.
 */
package com.landalix.mobile.module.home.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat payment-info request: the fields a PayReq is filled from.
 */
public class WxPayInfoBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX, and SerializedName tells Gson
         * to read the JSON key "package" into it. Without the annotation, packageX would stay
         * null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a string, so it passes to the request as received, without number conversion.
         */
        private String timestamp;
        /**
         * The signature covers the other payment fields as the server produced them, so none of
         * them should be altered before they are handed on.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
