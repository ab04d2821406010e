/*
 * Wraps the managed-clubs reply: code and msg beside a list of DataBean clubs, each with uuid,
 * name, photo, description text and announcement. Only DataBean is Serializable, which lets a
 * single club travel as an Intent extra even though the outer reply object is not serializable.
 */
package com.landalix.mobile.module.home.club.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the "clubs I manage" request: the clubs where the signed-in user holds the position
 * asked for. A club is handed to the dissolve screen as the extra "data".
 */
public class MyManagementClubBean {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so that a club can be put into an Intent. Every field is a String, so any new
     * field must also be serializable or marked transient, or serialization will throw.
     */
    public static class DataBean implements Serializable {
        private String uuid;
        private String name;
        private String photo;
        private String contentText;
        /**
         * Unlike the entries in MyAddClubBean, these have no userUuid.
         */
        private String announcement;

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

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }
    }
}
