package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of the store list: data.list the stores, each with a few of its products.
 */
@Data
public class StoreListBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private int id;
            private String name;
            private String fans;
            /**
             * The store's logo.
             */
            private String imgs;
            private List<ProductResultListBean> productResultList;

            @Data
            public static class ProductResultListBean {
                private int id;
                private int merId;
                private String name;
                private String price;
                /**
                 * One picture or a comma list.
                 */
                private String pic;
            }
        }
    }
}
