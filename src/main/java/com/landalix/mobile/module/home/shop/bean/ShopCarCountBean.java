/*
 * Holds the cart-count reply as three plain fields with accessors. data is an int, so a reply that
 * never sets it reads as 0, the same as an empty cart.
 */
package com.landalix.mobile.module.home.shop.bean;

/**
 * Number of items in the user's cart (data).
 */
public class ShopCarCountBean {

    private String code;
    private String msg;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
