package com.landalix.mobile.module.home.shop.bean;

/**
 * An id, a name and the store (merId) it belongs to.
 */
public class BaseInfo {

    private String id;
    private String name;
    private int merId;

    public BaseInfo() {
    }

    public BaseInfo(String id, String name, int merId) {
        this.id = id;
        this.name = name;
        this.merId = merId;
    }
}
