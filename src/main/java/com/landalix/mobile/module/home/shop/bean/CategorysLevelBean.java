package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of the shop's category tree: each top category (name) with its categories (dataList).
 */
@Data
public class CategorysLevelBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String name;
        private List<DataListBean> dataList;

        @Data
        public static class DataListBean {
            private int id;
            private String name;
            private String icon;
        }
    }
}
