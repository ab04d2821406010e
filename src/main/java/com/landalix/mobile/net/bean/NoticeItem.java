package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A notice of the message centre: a like, comment, reply or follow from another user (nickname,
 * photo, the comment's text), or a system message, warning or winning (title, contentText).
 */
public class NoticeItem implements Serializable {
    public String id;
    public int bizType;
    public int noticeType;
    public int renderType;
    public String bizUuid;
    public String currentBizUuid;
    public String fromUserUuid;
    public String nickname;
    public String photo;
    public String title;
    public String contentText;
    public String createTime;
}
