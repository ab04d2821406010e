/*
 * Holds the banner reply: code, message and a list of banners, each with an image string and a
 * link parameter. The getters and setters neither change nor check the values, and data is null
 * until set.
 */
package com.landalix.mobile.module.home.bean;

import java.util.List;

/**
 * Banners: {"code","msg","data":[...]}.
 */
public class BannerBean {

    private String code;
    private String msg;
    /**
     * Null until set, which is a different case from having no banners.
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
     * One banner: img holds one or more comma-separated image paths, param the link it opens.
     */
    public static class DataBean {
        /**
         * Kept as one raw string; splitting it into paths is the caller's job.
         */
        private String img;
        private String param;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }
}
