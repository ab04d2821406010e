package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A message of the talk with support: the user's own (fromSupport 0) or support's (1).
 */
public class FeedBackItem implements Serializable {
    public String id;
    public String userUuid;
    public String nickname;
    public String photo;
    public String contentText;
    public String messageType;
    public int fromSupport;
    public String createDate;
}
