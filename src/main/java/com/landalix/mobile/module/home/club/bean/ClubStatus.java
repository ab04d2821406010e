/*
 * Holds a single integer that is mapped from the JSON key isStatus and can be read through the
 * field or through getIsStatus.
 */
package com.landalix.mobile.module.home.club.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClubStatus implements Serializable {
    @SerializedName("isStatus")
    public int isStatus;

    public int getIsStatus() {
        return isStatus;
    }
}
