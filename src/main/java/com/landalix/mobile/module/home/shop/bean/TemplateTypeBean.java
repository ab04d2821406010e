/*
 * Holds a response with a string code, a message and one data record of ids, counts and amounts;
 * Lombok @Data generates its accessors.
 */
package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

@Data
public class TemplateTypeBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int id;
        private int templateId;
        private String freeCity;
        private int freeCondition;
        private int num;
        private double amount;
        private double weight;


    }
}
