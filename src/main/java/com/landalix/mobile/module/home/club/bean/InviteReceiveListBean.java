package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the invite rewards the user has claimed, one entry per tier (type "1".."4").
 */
public class InviteReceiveListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
