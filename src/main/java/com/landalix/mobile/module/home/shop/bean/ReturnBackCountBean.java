package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

/**
 * How many products of an order can still be refunded or returned (data).
 */
@Data
public class ReturnBackCountBean {

    private String code;
    private String msg;
    private int data;
}
