/*
 * Carries the club-pictures reply as code, msg and a plain list of path strings, with no other
 * fields per picture.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the club-pictures request: relative picture paths, newest first.
 */
public class PostImgBean {

    private String code;
    private String msg;
    /**
     * Null until set; the order of the paths is kept as received.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
