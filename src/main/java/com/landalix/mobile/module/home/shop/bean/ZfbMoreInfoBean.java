package com.landalix.mobile.module.home.shop.bean;

import lombok.Data;

/**
 * Reply of the cart's Alipay payment info: data.data the order string PayTask is started with.
 */
@Data
public class ZfbMoreInfoBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private String data;
    }
}
