/*
 * Read-only Gson model of the complaints reply, nested as envelope, then data, then list. Each
 * ListBean holds the sender's nickname and mobile, the text sent, and createDate. Gson fills the
 * private fields directly, which is why only getters exist.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the complaints list: what the users sent to support, the newest first.
 */
public class FeedbackMessageBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Keeps the reply's order; null when the key is absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String mobile;
            private String contentText;
            /**
             * The raw date string from the reply; nothing here parses or formats it.
             */
            private String createDate;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getContentText() {
                return contentText;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
