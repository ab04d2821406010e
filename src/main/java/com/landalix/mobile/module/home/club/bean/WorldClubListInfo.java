/*
 * Serializable Gson wrapper holding the club array read from the JSON key list.
 */
package com.landalix.mobile.module.home.club.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorldClubListInfo implements Serializable{


    @SerializedName("list")
    public WorldClubBean[] list;
}
