/*
 * Models an activity list response as a code and msg envelope around a list of DataBean records.
 * Lombok @Data generates getters, setters, equals, hashCode and toString for both the outer and
 * nested class.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

import lombok.Data;

@Data
public class ActivityListBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private String imgs;
        private String activityName;
        private String activityContent;
        private String activityImg;
        private String activityAdress;
        /**
         * The times are plain strings, so nothing here parses them or checks their format or
         * order.
         */
        private String startTime;
        private String endTime;
        private String signEndTime;
        private String creator;
        private String creatorMobile;
        private double activityPrice;
        private int isFree;
        private String organizer;
        private int signNumber;
        private int allNum;
        private String createTime;
        private int isPublish;
        private int isDel;
    }
}
