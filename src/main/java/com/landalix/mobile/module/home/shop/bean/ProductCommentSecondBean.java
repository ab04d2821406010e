package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * The user's comments that may still get a follow-up (/api/server/product/getProductCommentSecondList):
 * code "1" on success; data.list the comments (id = the comment's id) with their product's picture,
 * size, colour and name.
 */
@Data
public class ProductCommentSecondBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private int id;
            private String img;
            private String size;
            private String color;
            private String productName;
        }
    }
}
