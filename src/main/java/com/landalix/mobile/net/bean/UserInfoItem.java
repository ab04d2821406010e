package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it (the login and user info replies' data); token is the
 * session key.
 */
public class UserInfoItem implements Serializable {
    public String id = "";
    public String uuid = "";
    public String nickname = "";
    public String photo = "";
    public String mobile = "";
    public String token = "";
    public String currentCommunityUuid = "";
    /** "0" not set, "1" male, "2" female (the user info reply). */
    public String sex = "0";
    /** The name of the current community (the user info reply). */
    public String communityName = "";
}
