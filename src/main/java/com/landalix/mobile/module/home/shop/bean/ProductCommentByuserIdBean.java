package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * The signed-in user's product comments (/api/server/product/getProductCommentByuserId): code "1"
 * on success; data.list the comments, the newest first, data.total_data how many there are.
 */
@Data
public class ProductCommentByuserIdBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;
        private int total_data;

        /**
         * One comment: stars 0-5, pics a comma list of pictures or one .mp4, isSecond 0 when it has a
         * follow-up (1 when not); img, productName, price, productId and merId are its product's.
         */
        @Data
        public static class ListBean {
            private int id;
            private String memberNickName;
            private String memberIcon;
            private int star;
            private String createTime;
            private String color;
            private String size;
            private String content;
            private String pics;
            private int isSecond;
            private String img;
            private String productName;
            private double price;
            private int productId;
            private int merId;
        }
    }
}
