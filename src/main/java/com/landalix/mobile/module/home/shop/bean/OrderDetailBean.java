/*
 * Holds an order-detail result as plain data: a code and msg pair plus a list of orders, each
 * order carrying its amounts, status, receiver, shop and action-button fields and a list of line
 * items. Lombok's @Data generates the getters, setters, equals, hashCode and toString for each of
 * the three classes, so they hold no logic of their own and share no state between instances.
 */
package com.landalix.mobile.module.home.shop.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import lombok.Data;

@Data
public class OrderDetailBean {

    private String code;
    private String msg;
    /**
     * A list, so one result can carry several orders; it stays null until set, so callers should
     * check it before indexing.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        /**
         * Fields typed Object accept any value, so reading one needs a cast or toString, and each
         * is null when nothing was assigned.
         */
        private Object userId;
        private Object userUuid;
        private int merId;
        private Object couponId;
        private String orderSn;
        private String createTime;
        private Object userNickneme;
        /**
         * Amounts use primitive double, so an unset amount reads as 0.0 rather than null; these
         * totals are stored as given and not recomputed from the line items.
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
        private String statusStr;
        private Object orderType;
        private Object deliveryCompany;
        private Object deliverySn;
        private Object autoConfirmDay;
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
        private Object merName;
        private Object merImg;
        private Object confirmStatus;
        private Object deleteStatus;
        private Object useIntegration;
        private Object paymentTime;
        private Object deliveryTime;
        private Object receiveTime;
        private Object commentTime;
        private Object modifyTime;
        private Object operateList;
        /**
         * Each action button is a pair of an int flag and the label that goes with it; an unset
         * flag reads as 0.
         */
        private int cancelBtn;
        private String cancelBtnText;
        private int contactKFBtn;
        private String contactKFBtnText;
        private int copyExpressCodeBtn;
        private String copyExpressCodeBtnText;
        private int confirmReceivBtn;
        private String confirmReceivBtnText;
        private int payBtn;
        private String payBtnText;
        private int addCommentBtn;
        private String addCommentBtnText;
        private Object isIntegral;
        private String shopName;
        private String shopImg;
        private String com;
        private String num;
        private String accidId;
        private String yunxinUuid;
        private String closeTime;
        private int operateState;
        /**
         * Holds the order's line items; each item repeats orderId and orderSn, so a line item can
         * be matched back to its order.
         */
        private List<SubOrderInfoBean> subOrderInfo;
        private String returnStatus;
        private String returnProductStatus;

        @Data
        public static class SubOrderInfoBean {

            private Object id;
            private Object userId;
            private int orderId;
            private String orderSn;
            private int productId;
            private String productPic;
            private String productName;
            private Object productBrand;
            private Object productSn;
            private double productPrice;
            private int productQuantity;
            private Object productSkuId;
            private Object productSkuCode;
            private Object productCategoryId;
            private Object sp1;
            private Object sp2;
            private Object sp3;
            private Object promotionName;
            private Object promotionAmount;
            private double couponAmount;
            private Object integrationAmount;
            private double realAmount;
            private Object giftIntegration;
            private Object giftGrowth;
            private String productAttr;
            private String color;
            private String size;
            private double expressFee;
            private int coupon;
            private int productAttributeId;
            private String returnStatus;
            private String returnProductStatus;
            private int score;
            private String commentContent;
            private String commentImage;
            /**
             * Typed with the picture library's LocalMedia class, unlike the other fields, and sits
             * next to score, commentContent and commentImage.
             */
            private List<LocalMedia> selectList;
        }
    }
}
