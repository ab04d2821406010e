/*
 * Holds a response with a code, a message and a nested device record; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.landalix.mobile.module.home.bean;

import lombok.Data;

@Data
public class UserEquipmentBean {

    private String code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Typed Object, like iosId, so any value is accepted and readers must cast.
         */
        private Object id;
        private int phoneType;
        private String imeiId;
        private String oaId;
        private String androidId;
        private String idfaId;
        private Object iosId;
        private String addressId;
        private String channelId;
        private String versionId;
        private int isActivation;
        private int isRegistered;
    }
}
