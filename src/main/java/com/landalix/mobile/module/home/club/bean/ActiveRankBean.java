/*
 * Gson model of the ranking reply. The envelope holds code, msg and data, data holds the list, and
 * each ListBean is one user's uuid, nickname, photo and score. Gson fills the private fields from
 * JSON keys of the same name, so renaming a field changes the key it reads unless the field
 * carries @SerializedName.
 */
package com.landalix.mobile.module.home.club.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Personal activity ranking reply: code ("1" = done) and the users in rank order.
 */
public class ActiveRankBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data key; callers reach the list through it, so it is checked
     * before getList().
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
         * Gson keeps the JSON array's order, so the rank order of the reply is the list order.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One user: the JSON "activity" score is read through getActicity() (the adapter's
         * spelling).
         */
        public static class ListBean {
            private String uuid;
            private String nickname;
            private String photo;
            /**
             * The annotation, not the field name, fixes the JSON key. The field can be renamed
             * freely, but dropping the annotation would leave the score null.
             */
            @SerializedName("activity")
            private String acticity;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getActicity() {
                return acticity;
            }

            public void setActicity(String acticity) {
                this.acticity = acticity;
            }
        }
    }
}
