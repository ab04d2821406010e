/*
 * Holds the follow-up comment reply with plain accessors. The outer object carries code, msg and a
 * list, and the list's first DataBean is the follow-up itself. A reader must check that data is
 * non-null and non-empty before calling get(0).
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

/**
 * Follow-up comment of a product comment: data[0] is it.
 */
public class SingleProductCommentSecondBean {

    private String code;
    private String msg;
    /**
     * Null until set; an empty list means there is no follow-up to read.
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
     * pic: comma list of pictures or one .mp4 path, empty when none.
     */
    public static class DataBean {

        private int id;
        private String content;
        /**
         * Check endsWith(".mp4") first to pick video; otherwise split on ",". An empty pic splits
         * into one empty entry, which must be skipped.
         */
        private String pic;
        /**
         * Kept as the text it was set with; nothing here parses or formats it.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
