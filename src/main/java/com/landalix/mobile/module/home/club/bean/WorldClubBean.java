/*
 * Serializable club summary whose four public fields Gson fills from the JSON keys named in their
 * annotations.
 */
package com.landalix.mobile.module.home.club.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorldClubBean implements Serializable {

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("isFollow")
    public int isFollow;

    @SerializedName("name")
    public String name;


    @SerializedName("photo")
    public String photo;
}
