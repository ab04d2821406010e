package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * How many comments went with a deleted post.
 */
public class DeleteCount implements Serializable {
    public String postUUID;
    public int deleteCount;
}
