package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the user's own invite code: code ("1" = done) and one entry with the invite code and
 * whether the user has entered an inviter's code (isInvition "1").
 */
public class InviteBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String isInvition;

        public String getCode() {
            return code;
        }

        public String getIsInvition() {
            return isInvition;
        }
    }
}
