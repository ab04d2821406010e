package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A page of wiki items (the around page, AroundWikiActivity).
 */
public class WikiListItem implements Serializable {
    public Wiki[] list;

    /** A place of the neighbourhood: its type (of the wiki type dictionary), cover and position. */
    public static class Wiki implements Serializable {
        public String id;
        public String typeId;
        public String title;
        public String cover_image;
        public String address;
        public double latitude;
        public double longitude;
    }
}
