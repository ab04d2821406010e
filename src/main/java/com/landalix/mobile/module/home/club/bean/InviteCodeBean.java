package com.landalix.mobile.module.home.club.bean;

/**
 * Plain reply envelope: code ("1" = done), message, and data of any shape (unread by callers).
 */
public class InviteCodeBean {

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
