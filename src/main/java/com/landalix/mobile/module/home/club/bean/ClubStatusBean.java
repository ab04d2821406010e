package com.landalix.mobile.module.home.club.bean;

import java.util.List;

/**
 * Reply of the club follow-state request: one ClubStatus, isStatus 1 when the user follows the club.
 */
public class ClubStatusBean {

    private String code;
    private String msg;
    private List<ClubStatus> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ClubStatus> getData() {
        return data;
    }
}
