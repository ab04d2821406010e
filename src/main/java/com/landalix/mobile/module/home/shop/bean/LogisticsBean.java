package com.landalix.mobile.module.home.shop.bean;

import java.util.List;

import lombok.Data;

/**
 * A parcel's trace as the logistics query answers it (no envelope): the company code, the
 * tracking number and the steps, the newest first.
 */
@Data
public class LogisticsBean {

    private String com;
    private String nu;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String time;
        private String context;
    }
}
