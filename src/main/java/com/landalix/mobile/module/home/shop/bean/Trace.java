package com.landalix.mobile.module.home.shop.bean;

/**
 * One step of a parcel's trace as the timeline shows it: type 0 is the latest step, 1 an earlier
 * one.
 */
public class Trace {

    private final int type;
    private final String time;
    private final String context;

    public Trace(int type, String time, String context) {
        this.type = type;
        this.time = time;
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
