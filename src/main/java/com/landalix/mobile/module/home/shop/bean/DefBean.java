/*
 * Wraps the address reply: code and msg plus one DataBean with the address id, recipient, phone,
 * three region codes and the street text. Lombok @Data writes the accessors.
 */
package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

/**
 * Reply of getShoppingAddressByUserId: the user's default shipping address.
 */
@Data
public class DefBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private int id;
        private String name;
        private String mobile;
        private String provCode;
        private String cityCode;
        private String areaCode;
        private String address;
    }
}
