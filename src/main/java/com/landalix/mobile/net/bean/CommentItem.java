package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A comment on a post.
 */
public class CommentItem implements Serializable {
    public String commentUuid;
    public String parentCommentUuid;
    public String userUuid;
    public String nickname;
    public String sendUserUuid;
    public String sendNickname;
    /** The writer of the comment a reply answers. */
    public String toNickname;
    public String photo;
    public String contentText;
    public String createTime;
    /** The replies under the comment (a comment's detail only). */
    public ReplyItem[] replyList;
}
