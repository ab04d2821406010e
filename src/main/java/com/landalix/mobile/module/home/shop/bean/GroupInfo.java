/*
 * Group record that hands id, name and merId to BaseInfo and supports Java serialization.
 */
package com.landalix.mobile.module.home.shop.bean;

import java.io.Serializable;

public class GroupInfo extends BaseInfo implements Serializable {
    public GroupInfo() {
    }

    public GroupInfo(String id, String name, int merId){
        super(id, name, merId);
    }
}
