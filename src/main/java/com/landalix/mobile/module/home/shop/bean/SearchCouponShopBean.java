package com.landalix.mobile.module.home.shop.bean;

/**
 * Whether a product takes part in its store's coupons: data is null when it does not.
 */
public class SearchCouponShopBean {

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
