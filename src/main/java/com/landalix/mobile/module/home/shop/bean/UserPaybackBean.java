package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

/**
 * Answer to a refund or return request: the number of the new after-sale record.
 */
@Data
public class UserPaybackBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private String returnSn;
    }
}
