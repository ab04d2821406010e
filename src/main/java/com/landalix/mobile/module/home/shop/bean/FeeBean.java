package com.landalix.mobile.module.home.shop.bean;

/**
 * Freight of an order or of a product for the user's city: data is the fee in yuan.
 */
public class FeeBean {

    private String code;
    private String msg;
    private double data;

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

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
