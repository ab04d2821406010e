/*
 * Holds a topic search reply. It has getters but no setters, so code outside the class can only
 * read it.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * The topics whose name holds a searched text: {"code","msg","data":[{id, name}]}.
 */
public class SearchTopicBean {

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
         * An id that was never set stays 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
