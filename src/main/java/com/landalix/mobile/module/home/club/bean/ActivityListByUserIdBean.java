/*
 * Models the same code, msg and data envelope as the activity list, with each DataBean adding
 * order fields orderId, orderSn, status and payType. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

import lombok.Data;

@Data
public class ActivityListByUserIdBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private int orderId;
        private String imgs;
        private String orderSn;
        private String activityName;
        private String activityContent;
        private String activityImg;
        private String activityAdress;
        private String startTime;
        private String endTime;
        private String signEndTime;
        private String creator;
        private String creatorMobile;
        private double activityPrice;
        private int isFree;
        private String organizer;
        private int signNumber;
        private String createTime;
        private int isPublish;
        private int isDel;
        /**
         * status and payType are raw ints, and no allowed range is enforced here.
         */
        private int status;
        private int payType;
    }
}
