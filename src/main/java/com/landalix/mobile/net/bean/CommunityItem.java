package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * A community (housing estate) a user can belong to, as the community list sends it.
 */
public class CommunityItem implements Serializable {
    public String id = "";
    public String uuid = "";
    public String name = "";
    public String address = "";
    public String cityId = "";
    public String cityName = "";
}
