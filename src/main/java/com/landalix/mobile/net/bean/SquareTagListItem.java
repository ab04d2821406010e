/*
 * Holds the square's zones as a list of tags, each with an id, name, picture and description.
 */
package com.landalix.mobile.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The square's zones.
 */
public class SquareTagListItem implements Serializable {
    public List<Tag> list;

    public static class Tag implements Serializable {
        public String id;
        public String name;
        public String img;
        public String desc;
    }
}
