/*
 * Wraps the JSON array under the key followlist as an array of ClubStatus entries, each holding
 * one isStatus value.
 */
package com.landalix.mobile.module.home.club.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClubStautusListInfo implements Serializable {
    @SerializedName("followlist")
    public ClubStatus[] followlist;
}
