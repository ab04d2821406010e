/*
 * Holds the reply to committing a single shop order: a status code and message around one nested
 * order record. Lombok's @Data generates getters, setters, equals, hashCode and toString for both
 * classes, so no accessors are written by hand.
 */
package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

@Data
public class CommitSingleOrderBean {

    private String code;
    private String msg;
    /**
     * Starts as null because it has no initializer, so check it before reading the order fields.
     */
    private DataBean data;

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    @Data
    public static class DataBean {

        private int id;
        private int userId;
        private String userUuid;
        private int merId;
        /**
         * Fields typed Object accept any value, so callers must inspect or cast them before use.
         */
        private Object couponId;
        private String orderSn;
        private long createTime;
        private Object userNickneme;
        /**
         * Amounts are doubles, so sums can pick up binary rounding, as 0.1 + 0.2 does.
         */
        private double totalAmount;
        private double payAmount;
        private double freightAmount;
        private Object promotionAmount;
        private Object integrationAmount;
        /**
         * Unlike the other amounts, this one is an int and holds only whole numbers.
         */
        private int couponAmount;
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
         * Primitive ints default to 0 when unset, so an unset value reads the same as an explicit
         * 0.
         */
        private int deleteStatus;
        private Object useIntegration;
        private Object paymentTime;
        private Object deliveryTime;
        private Object receiveTime;
        private Object commentTime;
        private Object modifyTime;
        private Object operateState;
    }
}
