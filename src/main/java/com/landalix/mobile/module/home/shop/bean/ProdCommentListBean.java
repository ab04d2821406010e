/*
 * Holds a product's comment reply as a plain bean: code, msg and a list of DataBean comments. Each
 * comment has the writer's nickname and icon, stars, time, the colour and size fields, text, media
 * and the follow-up flag. Nothing is checked or derived; every field has only a getter and a
 * setter.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

/**
 * Comments of a product: code "1" on success, data the comments.
 */
public class ProdCommentListBean {

    private String code;
    private String msg;
    /**
     * Kept as set, not copied.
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

    /**
     * One comment. star 0-5; pics a comma list of pictures or one .mp4 path (empty when none);
     * isSecond 0 when a follow-up comment exists, 1 when not.
     */
    public static class DataBean {

        private int id;
        private String memberNickName;
        private String memberIcon;
        /**
         * An int; values outside 0-5 are not rejected here.
         */
        private int star;
        /**
         * Text as sent; no date parsing happens in this bean.
         */
        private String createTime;
        private String color;
        private String size;
        private String content;
        /**
         * Check for empty before splitting, because "".split(",") gives one empty string, not
         * zero. An .mp4 path has to be told apart by its ending before it is treated as a picture
         * list.
         */
        private String pics;
        /**
         * The flag reads backwards: test isSecond == 0 for a comment that has a follow-up.
         */
        private int isSecond;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public void setMemberNickName(String memberNickName) {
            this.memberNickName = memberNickName;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public int getIsSecond() {
            return isSecond;
        }

        public void setIsSecond(int isSecond) {
            this.isSecond = isSecond;
        }
    }
}
