/*
 * Holds the tag list reply: code, message and a list of tags, each with a name and an image path.
 * The accessors only store and return values, and the list stays null until set, so readers check
 * it before use.
 */
package com.landalix.mobile.module.home.bean;

import java.util.List;

/**
 * The Hanfu tags of the 古风 grid: {"code","msg","data":[...]}.
 */
public class HanfuRecommendBean {

    private String code;
    private String msg;
    /**
     * Null until set, which is a different case from an empty tag list.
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
     * One tag: its name and image path.
     */
    public static class DataBean {
        private String tagName;
        /**
         * The raw path as sent, with no header added here.
         */
        private String img;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
