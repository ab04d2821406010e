/*
 * Models an activity-detail response as a two-level envelope, outer code and message, then inner
 * code and message, around one activity record; Lombok's @Data generates accessors, equals,
 * hashCode and toString at each level.
 */
package com.landalix.mobile.module.home.club.bean;

import lombok.Data;

@Data
public class ActivityDetailBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String code;
        private String msg;
        /**
         * The activity record sits two envelopes deep, reached through getData().getData().
         */
        private DataBean1 data;

        @Data
        public static class DataBean1 {

            private int id;
            private String imgs;
            private String activityName;
            private String activityContent;
            private String activityImg;
            private String activityAdress;
            /**
             * Times are kept as plain strings, and nothing here parses or checks their format.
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
            private String createTime;
            private int isPublish;
            private int isDel;
        }
    }
}
