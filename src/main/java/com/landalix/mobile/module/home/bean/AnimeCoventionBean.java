/*
 * Holds one page of conventions as read from JSON: the reply's code and message, and a data object
 * whose list holds the conventions. There is no logic, and the getters return what was set. The
 * object and list fields stay null until set, so readers check them first, while the int count
 * defaults to 0.
 */
package com.landalix.mobile.module.home.bean;

import java.util.List;

/**
 * A page of conventions: {"code","msg","data":{"list":[...]}}.
 */
public class AnimeCoventionBean {

    /**
     * Code and message stay as text; nothing here checks them.
     */
    private String code;
    private String msg;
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

    /**
     * The page: {"list":[...]}.
     */
    public static class DataBean {
        /**
         * Null until set, which is a different case from an empty page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One convention; startTime and endTime are "yyyy-MM-dd HH:mm:ss", wantgo is how many
         * want to go.
         */
        public static class ListBean {
            private String title;
            /**
             * A string, not a number, so any arithmetic or formatting is up to the caller.
             */
            private String price;
            /**
             * An int that reads 0 when the JSON gave none, the same as a real count of zero.
             */
            private int wantgo;
            /**
             * Kept as text in the stated pattern; nothing here parses it.
             */
            private String startTime;
            private String endTime;
            /**
             * The raw image string with no splitting done.
             */
            private String imgs;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getWantgo() {
                return wantgo;
            }

            public void setWantgo(int wantgo) {
                this.wantgo = wantgo;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }
    }
}
