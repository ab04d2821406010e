/*
 * Holds a code string, a message string and a nested block of six int comment counts; Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

@Data
public class PmsCommentCountBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int notCommentCount;
        private int myCommentCount;
        private int allProductCommentCount;
        private int goodCommentCount;
        private int badCommentCount;
        private int picCommentCount;
    }
}
