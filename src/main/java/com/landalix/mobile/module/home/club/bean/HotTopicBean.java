/*
 * Holds the parsed hot-topic reply. The outer object carries code and msg next to a DataBean,
 * whose list holds one ListBean per topic with its id, name and rank. Every field has a getter and
 * a setter, so the object can be filled either by a parser or by hand.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the hot topic list: code and one page of topics, ranked.
 */
public class HotTopicBean {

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

    public static class DataBean {
        /**
         * Null until set, so readers should check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String name;
            /**
             * The rank is a number here, unlike TopicBean, which keeps its rownum as text; a rank
             * that was never set stays 0.
             */
            private int rownum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getRownum() {
                return rownum;
            }

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }
        }
    }
}
