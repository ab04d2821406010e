/*
 * Holds a response envelope made of a code, a message and one nested order record. Lombok
 * generates accessors, equals, hashCode and toString for both classes from their fields.
 */
package com.landalix.mobile.module.home.club.bean;

import lombok.Data;

@Data
public class CreateActivityOrderBean {

    private String code;
    private String msg;
    /**
     * Left null until a value is set, so callers should check it before reading order fields.
     */
    private DataBean data;




    @Data
    public static class DataBean {

        private int id;
        private int userId;
        /**
         * Fields typed Object accept any value, so readers must check or cast the type before use.
         */
        private Object userUuid;
        private int merId;
        private Object couponId;
        private String orderSn;
        /**
         * Declared long so that values beyond the int range still fit.
         */
        private long createTime;
        private Object userNickneme;
        private double totalAmount;
        private double payAmount;
        private double freightAmount;
        private double promotionAmount;
        private double integrationAmount;
        private double couponAmount;
        private double discountAmount;
        private int payType;
        private Object sourceType;
        private int status;
        private int orderType;
        private Object deliveryCompany;
        private Object deliverySn;
        private int autoConfirmDay;
        private Object integration;
        private int growth;
        private Object promotionInfo;
        private Object billType;
        private Object billHeader;
        private Object billContent;
        private Object billReceiverPhone;
        private Object billReceiverEmail;
        private Object receiverName;
        private Object receiverPhone;
        private Object receiverPostCode;
        private Object receiverProvince;
        private Object receiverCity;
        private Object receiverRegion;
        private Object receiverDetailAddress;
        private String note;
        private Object confirmStatus;
        private int deleteStatus;
        private Object useIntegration;
        private Object paymentTime;
        private Object deliveryTime;
        private Object receiveTime;
        private Object commentTime;
        private Object modifyTime;
        private Object closeTime;
        /**
         * Primitive fields such as this default to 0 when never set, while Object fields stay
         * null.
         */
        private int operateState;


    }
}
