/*
 * Plain data holder for an order list: a top-level object with code and msg strings and a
 * DataBean, which holds a pager string and a list of orders (ListBean), each carrying a list of
 * line items (SubOrderInfoBean). Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for every level, so the classes have no logic beyond field access. Many fields are
 * typed Object, so readers must check and cast their values.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * 订单列表
 */
@Data
public class OrderListBean {

    private String code;
    private String msg;
    /**
     * Reference field left null until set, so callers must check getData() before reaching the
     * list.
     */
    private DataBean data;

    /**
     * Static nested class, so it holds no reference to an OrderListBean and can be created on its
     * own.
     */
    @Data
    public static class DataBean {

        /**
         * Kept as a raw String; any page numbers in it must be parsed by the caller.
         */
        private String pager;
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private int id;
            private int userId;
            /**
             * Object-typed fields hold whatever was assigned; the generated equals and toString
             * include them, and reading them as a specific type needs an instanceof check and a
             * cast.
             */
            private Object userUuid;
            private int merId;
            private Object couponId;
            private String orderSn;
            private Object createTime;
            private Object userNickneme;
            private Object totalAmount;
            /**
             * Primitive amounts default to 0.0 when never set, so a missing value cannot be told
             * apart from zero; as doubles, sums may need rounding (0.1 + 0.2 gives
             * 0.30000000000000004).
             */
            private double payAmount;
            private double freightAmount;
            private Object promotionAmount;
            private Object integrationAmount;
            private double couponAmount;
            private Object discountAmount;
            private int payType;
            private Object sourceType;
            /**
             * The int status and statusStr are set independently, and nothing here keeps the two
             * consistent.
             */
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
            private String merName;
            private String merImg;
            private Object confirmStatus;
            private Object deleteStatus;
            private Object useIntegration;
            private Object paymentTime;
            private Object deliveryTime;
            private Object receiveTime;
            private Object commentTime;
            private Object modifyTime;
            private Object operateList;
            private Object cancelBtn;
            private Object cancelBtnText;
            private Object contactKFBtn;
            private Object contactKFBtnText;
            private Object copyExpressCodeBtn;
            private Object copyExpressCodeBtnText;
            private Object confirmReceivBtn;
            private Object confirmReceivBtnText;
            private Object payBtn;
            private Object payBtnText;
            private Object addCommentBtn;
            private Object addCommentBtnText;
            private Object isIntegral;
            private Object shopName;
            private Object shopImg;
            private String com;
            private String num;
            private String returnStatus;
            private String returnProductStatus;
            private int operateState;
            /**
             * Each item repeats orderId and orderSn; no code checks that they match this order's
             * id and orderSn.
             */
            private List<SubOrderInfoBean> subOrderInfo;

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
                /**
                 * No line total is derived here; a caller multiplying price by quantity, such as
                 * 19.9 × 3, gets about 59.7, subject to double rounding.
                 */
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
                private Object couponAmount;
                private Object integrationAmount;
                private Object realAmount;
                private Object giftIntegration;
                private Object giftGrowth;
                private String productAttr;
                private String color;
                private String size;
                private double expressFee;
                private int coupon;
                private int productAttributeId;
                /**
                 * Per-item return fields are separate from the order-level fields of the same
                 * names.
                 */
                private String returnStatus;
                private String returnProductStatus;
            }
        }
    }
}
