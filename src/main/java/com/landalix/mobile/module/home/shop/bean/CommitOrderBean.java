/*
 * Holds the reply to an order submission: a status code, a message and a list of order records.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for both the outer
 * class and the nested class.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * 提交订单
 */

@Data
public class CommitOrderBean {

    private String code;
    private String msg;
    /**
     * The data arrives as a list, so one submission can return several order records.
     */
    private List<DataBean> data;

    /**
     * The class is static, so instances can be created without an enclosing CommitOrderBean.
     */
    @Data
    public static class DataBean {

        private int id;
        private int userId;
        /**
         * Fields typed Object take any value and stay null when never set.
         */
        private Object userUuid;
        private int merId;
        private Object couponId;
        private String orderSn;
        /**
         * Stored as a long because millisecond-style timestamps overflow int.
         */
        private long createTime;
        private Object userNickneme;
        /**
         * Amounts are doubles, so sums may carry binary rounding error.
         */
        private double totalAmount;
        private double payAmount;
        private double freightAmount;
        private Object promotionAmount;
        private Object integrationAmount;
        private double couponAmount;
        private Object discountAmount;
        private int payType;
        private Object sourceType;
        private int status;
        private int orderType;
        private Object deliveryCompany;
        private Object deliverySn;
        private int autoConfirmDay;
        private Object integration;
        private Object growth;
        private Object promotionInfo;
        private Object billType;
        private Object billHeader;
        private Object billContent;
        private Object billReceiverPhone;
        private Object billReceiverEmail;
        private String receiverName;
        private String receiverPhone;
        private Object receiverPostCode;
        private Object receiverProvince;
        private Object receiverCity;
        private Object receiverRegion;
        private String receiverDetailAddress;
        private Object note;
        private Object confirmStatus;
        /**
         * Primitive int fields default to 0 when never set, so a missing value cannot be told
         * apart from zero.
         */
        private int deleteStatus;
        private Object useIntegration;
        private Object paymentTime;
        private Object deliveryTime;
        private Object receiveTime;
        private Object commentTime;
        private Object modifyTime;
        private Object closeTime;
        private Object operateState;
    }
}
