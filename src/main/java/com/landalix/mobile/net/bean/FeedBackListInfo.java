package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A page of the talk with support, the oldest first.
 */
public class FeedBackListInfo implements Serializable {
    public FeedBackItem[] list;
}
