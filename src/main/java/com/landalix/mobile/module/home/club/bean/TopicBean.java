package com.landalix.mobile.module.home.club.bean;

/**
 * One topic of the old picker's list (fastjson, from a bare array): its name, text, banner, date and
 * rank, the rank kept as the text it shows.
 */
public class TopicBean {

    private String name;
    private String context;
    private String createDate;
    private String banner;
    private String rownum;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }
}
