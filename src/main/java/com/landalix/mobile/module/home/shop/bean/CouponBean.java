/*
 * Carries a coupon reply as a plain bean: the envelope code and msg, and a list of DataBean
 * coupons, each with its store, amounts, validity times, use state and counts. Every field has a
 * getter and a setter, and nothing is checked or derived, so the meaning of the numbers rests on
 * the codes given in the comments below.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

/**
 * Coupons of a store or of the user: code "1" on success, data the coupons.
 */
public class CouponBean {

    private String code;
    private String msg;
    /**
     * Kept as set, not copied, so a caller that edits the returned list edits this bean's list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon. couponStatus 1 = store coupon, 2 = product coupon; useType 0 unused, 1 used, 2 expired;
     * couponCount how many of it the user holds; limitNum (text) how many one user may hold; times "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {

        private int id;
        /**
         * merId and shopName name the store the coupon comes from.
         */
        private int merId;
        private String shopName;
        private int useType;
        private int fullReduction;
        /**
         * This amount is an int here, unlike the double in CommitOrderCouponBean.
         */
        private int discountedPrice;
        /**
         * Being text, start and end times have to be parsed with the pattern yyyy-MM-dd HH:mm:ss
         * before they can be compared to the clock.
         */
        private String startTime;
        private String endTime;
        /**
         * couponCount is an int but limitNum is text, so comparing them takes Integer.parseInt on
         * limitNum, which throws NumberFormatException on empty or non-numeric text.
         */
        private int couponCount;
        private String limitNum;
        private int couponStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMerId() {
            return merId;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public int getFullReduction() {
            return fullReduction;
        }

        public void setFullReduction(int fullReduction) {
            this.fullReduction = fullReduction;
        }

        public int getDiscountedPrice() {
            return discountedPrice;
        }

        public void setDiscountedPrice(int discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }
    }
}
