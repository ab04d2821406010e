/*
 * Plain model of one topic. id and rownum are ints, so a key absent from the JSON leaves them 0,
 * while the string fields name, context and banner stay null.
 */
package com.landalix.mobile.module.home.club.bean;

/**
 * One activity topic; the reply's data is a bare array of these (read with fastjson).
 */
public class AllTopicBean {

    private int id;
    private String name;
    private String context;
    private int rownum;
    private String banner;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
