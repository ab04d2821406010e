package com.landalix.mobile.module.home.club.bean;

/**
 * Event: an area (board) was picked for the post being written.
 */
public class MyArea {

    private final String areaName;
    private final String areaId;

    public MyArea(String areaName, String areaId) {
        this.areaName = areaName;
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaId() {
        return areaId;
    }
}
