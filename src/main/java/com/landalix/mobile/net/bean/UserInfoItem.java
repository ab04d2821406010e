package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it (the login reply's data); token is the session key.
 */
public class UserInfoItem implements Serializable {
    public String id = "";
    public String uuid = "";
    public String nickname = "";
    public String photo = "";
    public String mobile = "";
    public String token = "";
    public String currentCommunityUuid = "";
}
