// Stand-in written for this project, replacing part of the AMap location and map SDKs (com.amap.api); see the class comment.
package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in written for this project, replacing AMapLocation of the AMap location SDK (com.amap.api): a
 * located place (a Location with its city and province), or an error code and text.
 */
public class AMapLocation extends Location {

    /** The place comes from a setting, counted as a network fix. */
    public static final int LOCATION_TYPE_SETTING = 5;

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String province = "";
    private String cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return LOCATION_TYPE_SETTING;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
