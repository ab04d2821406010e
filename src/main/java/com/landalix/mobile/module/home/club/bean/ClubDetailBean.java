/*
 * Gson model of the club-detail reply. data is a list, and the club sits in entry 0. DataBean
 * holds the club's texts and pictures, the owner's userUuid, and int counters and flags. A key
 * absent from the reply leaves a string null and an int 0.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the club-detail request: code "1" and a one-entry list with the club.
 */
public class ClubDetailBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data key; get(0) on an empty list throws, so both cases need
     * checking before reading the club.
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
        private String uuid;
        private String name;
        private String contentText;
        private String photo;
        private String img;
        private String announcement;
        private String userUuid;
        /**
         * An int here, unlike the String score in the ranking replies, so the same JSON key reads
         * as a number on this screen.
         */
        private int activity;
        private int rownum;
        private int qiandao;
        private int guanzhu;
        /**
         * 0 when the key is missing, so a reply without it reads as not followed.
         */
        private int isFollow;
        /**
         * Kept as Object so Gson reads the number as a Double ("12.0"); the detail screen cuts
         * the text at the dot.
         */
        private Object userNum;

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

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public int getRownum() {
            return rownum;
        }

        public void setRownum(int rownum) {
            this.rownum = rownum;
        }

        public int getQiandao() {
            return qiandao;
        }

        public void setQiandao(int qiandao) {
            this.qiandao = qiandao;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Returns the raw Gson value. A JSON number arrives as a Double, a JSON string stays a
         * String, and a missing key gives null. Callers cast it or turn it into text before use.
         */
        public Object getUserNum() {
            return userNum;
        }

        public void setUserNum(Object userNum) {
            this.userNum = userNum;
        }
    }
}
