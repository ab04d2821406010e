package com.landalix.mobile.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The data its response class maps: one page of users, with how many there are in all.
 */
public class WorldUserListInfo implements Serializable {
    public List<FriendsItem> list;
    public int total_data;
}
