/*
 * Holds a paged response listing return-goods records: a status code and message wrap a data
 * object whose list carries one entry per returned product. Lombok's @Data on each level generates
 * getters, setters, equals, hashCode and toString, so the classes hold no logic of their own and
 * are filled and read only through those accessors.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderReturnGoodsBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * The pager is kept as a raw string, so no paging values are parsed here.
         */
        private String pager;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            /**
             * Primitive int fields default to 0 when unset, so a missing value cannot be told
             * apart from a real zero.
             */
            private int id;
            private int orderId;
            /**
             * Fields typed Object accept any value, including null, so callers must check the
             * runtime type before casting.
             */
            private Object companyAddressId;
            private int userId;
            private int productId;
            private int productAttributeId;
            private int merId;
            private String orderSn;
            private String createTime;
            private Object memberUsername;
            /**
             * Amounts are doubles, so sums and equality checks may show binary rounding.
             */
            private double returnAmount;
            private double backAmount;
            private Object returnName;
            private Object returnPhone;
            private int status;
            private Object handleTime;
            private String productPic;
            private String productName;
            private Object productBrand;
            private String productSize;
            private String productColor;
            private int productCount;
            private double productPrice;
            private double totalAmount;
            private double couponAmount;
            private Object productRealPrice;
            private String reason;
            private String description;
            private String proofPics;
            private Object handleNote;
            private Object handleMan;
            private Object receiveMan;
            private Object receiveTime;
            private Object receiveNote;
            private String returnSn;
            private int deleteStatus;
            private String mobile;
            private String nickname;
            private Object receiverProvince;
            private Object receiverCity;
            private Object receiverRegion;
            private String receiverDetailAddress;
            private Object receiverPhone;
            private String num;
            private String com;
            private double freightAmount;
            /**
             * The store's chat account (the contact-shop button).
             */
            private String accidId;
        }
    }
}
