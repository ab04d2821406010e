/*
 * Gson model of the create-topic reply with getters only. Gson writes the private fields directly,
 * so it needs no setters, and id reads 0 when data lacks it.
 */
package com.landalix.mobile.module.home.club.bean;

/**
 * A topic just created: {"code","msg","data":{id, name}}.
 */
public class CreatTopicBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
