package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A page of live-hood services (the around page, LiveHoodActivity).
 */
public class LiveHoodListItem implements Serializable {
    public LiveHood[] list;

    /** One service near the user: what, from what price, where. */
    public static class LiveHood implements Serializable {
        public String id;
        public String icon_img;
        public String title;
        public String price;
        public String address;
    }
}
