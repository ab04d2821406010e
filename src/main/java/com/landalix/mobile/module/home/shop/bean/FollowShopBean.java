package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * The stores the user follows (/api/merchantStore/getFollowStoreList): code "1" on success;
 * data.list the stores (merId, name, imgs = the logo), the latest followed first.
 */
@Data
public class FollowShopBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private int merId;
            private String name;
            private String imgs;
        }
    }
}
