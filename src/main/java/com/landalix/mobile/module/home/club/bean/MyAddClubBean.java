/*
 * Wraps the joined-clubs reply: code and msg beside a list in which each DataBean is one club with
 * its uuid, name, photo, description text, announcement and userUuid. All fields have getters and
 * setters and stay null until set, so a club without an announcement reads back as null.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the "my joined clubs" request: the clubs the signed-in user is a member of.
 */
public class MyAddClubBean {

    private String code;
    private String msg;
    /**
     * Null until set, which is not the same as an empty list; check for both before showing clubs.
     */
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

    public static class DataBean {
        /**
         * The club's identifier; userUuid below is a separate value and must not be used in its
         * place.
         */
        private String uuid;
        private String name;
        private String photo;
        private String contentText;
        private String announcement;
        /**
         * MyManagementClubBean's club entries have no such field, so the two club types cannot be
         * swapped field for field.
         */
        private String userUuid;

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

        public String getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }
    }
}
