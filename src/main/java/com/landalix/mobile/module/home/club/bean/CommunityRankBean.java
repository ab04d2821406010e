/*
 * Gson model of the club ranking, nested as envelope, then data, then list. Each ListBean is one
 * club with its uuid, name, photo, rank, score, description and reward text. rownum is an int and
 * reads 0 when its key is missing; the other fields are strings and stay null.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Club ranking reply: code ("1" = done) and a page of clubs in rank order.
 */
public class CommunityRankBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data key, so getData() is checked before its list is read.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Holds one page in the order of the JSON array; null if the key is absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One club: rownum is its rank (1 first), activity its score, gift the reward text.
         */
        public static class ListBean {
            private String uuid;
            private String name;
            private String photo;
            /**
             * An int, so a missing rank reads as 0, which no listed club holds when ranks start at
             * 1.
             */
            private int rownum;
            /**
             * A String, so sorting or comparing scores needs parsing first; a missing value stays
             * null.
             */
            private String activity;
            private String contentText;
            /**
             * Kept as given and may be null for clubs without a reward.
             */
            private String gift;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getRownum() {
                return rownum;
            }

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getContentText() {
                return contentText;
            }

            public void setContentText(String contentText) {
                this.contentText = contentText;
            }

            public String getGift() {
                return gift;
            }

            public void setGift(String gift) {
                this.gift = gift;
            }
        }
    }
}
