package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of queryProductAttrbuitImgById: one picture path per colour, in the colours' order.
 */
@Data
public class AttrColorBean {

    private String code;
    private String msg;
    private List<String> data;
}
