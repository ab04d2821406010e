package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * Another user's profile: followCount is whom they follow, fansCount who follows them, isFollow 1
 * when the signed-in user follows them.
 */
public class OtherInfoItem implements Serializable {
    public String uuid;
    public String nickname;
    public String photo;
    public int postCount;
    public int followCount;
    public int fansCount;
    public int isFollow;
}
