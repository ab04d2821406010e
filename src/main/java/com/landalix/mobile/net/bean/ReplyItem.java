/*
 * Holds one reply under a comment, with the fields of a CommentItem except its photo, creation
 * time and nested replies.
 */
package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A reply to a comment.
 */
public class ReplyItem implements Serializable {
    public String commentUuid;
    public String parentCommentUuid;
    public String userUuid;
    public String nickname;
    public String sendUserUuid;
    public String sendNickname;
    public String toNickname;
    public String contentText;
}
