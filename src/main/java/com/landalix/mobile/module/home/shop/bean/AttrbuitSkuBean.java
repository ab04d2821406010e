package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of queryProductAttrbuit: one entry per SKU of a product.
 */
@Data
public class AttrbuitSkuBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int attributeId;
        /**
         * "size,color", size first.
         */
        private String contition;
        private int stock;
        private double price;
        private double weight;
        private String img;
    }
}
