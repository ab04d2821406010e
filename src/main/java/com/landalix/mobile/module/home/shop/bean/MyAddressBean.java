/*
 * Carries one pick from a chooser screen to whoever listens on the event bus. Every field is final
 * and set only by the constructor, so a receiver can read it but cannot change it.
 */
package com.landalix.mobile.module.home.shop.bean;

/**
 * Event-bus payload of a picked address (AddressManagerActivity) or a picked coupon (the coupon
 * popup): an address pick leaves the coupon fields "", a coupon pick leaves name "".
 */
public class MyAddressBean {

    private final String name;
    private final String mobile;
    private final String address;
    /**
     * An int, so it cannot be left "" like the text fields.
     */
    private final int id;
    private final String provCode;
    private final String cityCode;
    private final String areaCode;
    private final String coupon;
    private final String couponId;
    private final String userCouponId;

    /**
     * Takes ten arguments in a fixed order, seven of them String. Swapping two strings still
     * compiles but sends wrong data, so callers pass "" for the unused half rather than skipping
     * it.
     */
    public MyAddressBean(String name, String mobile, String address, int id, String provCode,
                         String cityCode, String areaCode, String coupon, String couponId,
                         String userCouponId) {
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.id = id;
        this.provCode = provCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.coupon = coupon;
        this.couponId = couponId;
        this.userCouponId = userCouponId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public String getProvCode() {
        return provCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }
}
