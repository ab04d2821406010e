package com.landalix.mobile.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The data its response class maps: one page of stuff (闲置), each a post of that type.
 */
public class StuffListItem implements Serializable {
    public List<FreshNewItem> list;
}
