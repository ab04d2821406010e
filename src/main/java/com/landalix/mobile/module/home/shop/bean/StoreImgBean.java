/*
 * Holds the store-picture reply as code, msg and a list of DataBean, each carrying one img string.
 * Nothing is checked, so data stays null if never set and must be tested before looping over it.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

/**
 * Pictures of a store.
 */
public class StoreImgBean {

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

    public static class DataBean {

        /**
         * Stored as given; nothing here says whether it holds one path or several.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
