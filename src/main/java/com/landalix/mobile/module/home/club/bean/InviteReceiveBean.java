package com.landalix.mobile.module.home.club.bean;

/**
 * Reply of claiming an invite reward: the message and the tier the user holds ("1" one friend,
 * "2" five, "3" ten, "4" thirty-five; "0" none).
 */
public class InviteReceiveBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
