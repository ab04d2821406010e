package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A notice of the message centre.
 */
public class NoticeItem implements Serializable {
    public int bizType;
    public int noticeType;
    public int renderType;
    public String bizUuid;
    public String currentBizUuid;
    public String fromUserUuid;
}
