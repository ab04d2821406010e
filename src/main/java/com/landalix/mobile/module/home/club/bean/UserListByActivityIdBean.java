/*
 * Carries a reply made of a status code, a message and a list of per-user records, with no logic
 * of its own; Lombok generates the accessors, equals, hashCode and toString that read and write
 * it.
 */
package com.landalix.mobile.module.home.club.bean;

import java.util.List;

import lombok.Data;

@Data
public class UserListByActivityIdBean {
    private String code;
    private String msg;
    /**
     * Stays null until set, since the class creates no default list.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * Typed as Object, so a value of any type can be held here and callers must check or cast
         * it before use.
         */
        private Object id;
        private Object uuid;
        private Object userUuid;
        private Object name;
        private Object presidentName;
        /**
         * Only mobile, photo and nickname are typed as String among the record's fields.
         */
        private String mobile;
        private String photo;
        private Object isSchool;
        private Object ranking;
        private Object activity;
        private Object qiandao;
        private Object guanzhu;
        private Object contentText;
        private Object userNum;
        private Object postingNum;
        private Object school;
        private Object studentCard;
        private Object announcement;
        private Object img;
        private Object status;
        private Object isFollow;
        private String nickname;
        private Object sex;
        private Object userType;
        private Object isPublish;
        private Object state;
        private Object identity;
        private Object currentCommunityUuid;
        private Object currentCommunityName;
        private Object curCommunityType;
        private Object recoCode;
        private Object updateTime;
        private Object birthday;
        private Object isPassword;
        private Object userOtherResult;
        private Object openId;
        private Object token;
        private Object merchantName;
        private Object merciuuid;
        private Object personalizedSignature;
        private Object avatar;
        private Object accidId;
        private Object yunxinUuid;
        private Object yunxinName;
        private Object followType;
    }
}
