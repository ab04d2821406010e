package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of queryProductAttrbuitById: data[0] lists the sizes, data[1] the colours, both under
 * "color".
 */
@Data
public class ProductAttrbuitBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private List<String> color;
    }
}
