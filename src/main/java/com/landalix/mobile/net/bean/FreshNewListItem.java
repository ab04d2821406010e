package com.landalix.mobile.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The data its response class maps: one page of posts.
 */
public class FreshNewListItem implements Serializable {
    public List<FreshNewItem> list;
}
