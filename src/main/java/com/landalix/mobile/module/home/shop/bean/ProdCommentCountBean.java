package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

/**
 * Reply of a product's comment count (data).
 */
@Data
public class ProdCommentCountBean {

    private String code;
    private String msg;
    private int data;
}
