/*
 * Holds the list of areas from a reply. It has getters only, so its private fields can only be
 * filled reflectively, for example by a JSON library.
 */
package com.landalix.mobile.module.home.bean;

import java.util.List;

/**
 * The areas (boards) a post can go to: {"code","msg","data":[{id, name, content}]}.
 */
public class AreaListBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int that reads 0 when absent.
         */
        private int id;
        private String name;
        private String content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
