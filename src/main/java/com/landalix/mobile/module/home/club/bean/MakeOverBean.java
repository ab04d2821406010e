package com.landalix.mobile.module.home.club.bean;

/**
 * Reply envelope read for its code ("1" = done) and message.
 */
public class MakeOverBean {

    private String code;
    private String msg;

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
}
