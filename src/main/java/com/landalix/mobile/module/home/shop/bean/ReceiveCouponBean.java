package com.landalix.mobile.module.home.shop.bean;

/**
 * Answer to receiving a coupon: code "1" when received, msg says why not otherwise.
 */
public class ReceiveCouponBean {

    private String code;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
