package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of getCouponListInOrder: one list of the user's coupons per merchant id asked for, in
 * the order of merIds.
 */
@Data
public class CommitOrderCouponBean {

    private String code;
    private String msg;
    private List<List<DataBean>> data;

    @Data
    public static class DataBean {
        /**
         * The user's coupon (userCouponId).
         */
        private int id;
        private int couponId;
        private String name;
        private int fullReduction;
        private double discountedPrice;
    }
}
