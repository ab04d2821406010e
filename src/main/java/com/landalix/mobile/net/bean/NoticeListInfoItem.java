package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A page of notices.
 */
public class NoticeListInfoItem implements Serializable {
    public NoticeItem[] list;
}
