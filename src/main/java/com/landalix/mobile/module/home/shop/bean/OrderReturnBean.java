/*
 * Holds an order-return response as nested plain objects: a top-level code and message, a data
 * part with a pager string, and a list of return records. Lombok's @Data adds setters, equals,
 * hashCode and toString to each class; where a getter is written by hand, Lombok keeps that one
 * instead of generating its own.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * desc: 订单退货
 */

@Data
public class OrderReturnBean {


    /**
     * The status code is a String, so compare it with string equality, not as a number.
     */
    private String code;
    private String msg;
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


    @Data
    public static class DataBean {

        private String pager;
        /**
         * Starts as null until set, so check it before iterating.
         */
        private List<ListBean> list;

        public String getPager() {
            return pager;
        }

        public List<ListBean> getList() {
            return list;
        }


        @Data
        public static class ListBean {

            private int id;
            private int orderId;
            /**
             * Fields typed Object carry no declared type; check their runtime class before
             * casting.
             */
            private Object companyAddressId;
            private int productId;
            private int userId;
            private String orderSn;
            private String createTime;
            private Object memberUsername;
            /**
             * Money amounts are doubles, so sums may show binary rounding error.
             */
            private double returnAmount;
            private double totalAmount;
            private double couponAmount;
            private double amount;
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
            private Object productRealPrice;
            private String reason;
            private String description;
            private Object proofPics;
            private Object handleNote;
            private Object handleMan;
            private Object receiveMan;
            private Object receiveTime;
            private Object receiveNote;
            private int merId;
            private String returnSn;
            private int deleteStatus;
            private String imgs;
            private String name;
            private int productAttributeId;
            private String accidId;
            private String yunxinUuid;


        }
    }
}
