package com.landalix.mobile.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The data its response class maps: one page of welfare items (and, in my activities and
 * welfare, the events I signed up for).
 */
public class WelfareListInfo implements Serializable {
    public List<WelfareItem> list;

    /** type 1: an event (id is the event's), 2: a welfare item with where and whom to claim it from. */
    public static class WelfareItem implements Serializable {
        public int id;
        public int type;
        public String name;
        public String image;
        public String content;
        public String address;
        public String contact_name;
        public String contact_phone;
        public String coupon_info;
    }
}
