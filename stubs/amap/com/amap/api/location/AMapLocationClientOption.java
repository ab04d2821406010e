// Stand-in written for this project, replacing part of the AMap location and map SDKs (com.amap.api); see the class comment.
package com.amap.api.location;

/**
 * Stand-in written for this project, replacing AMapLocationClientOption of the AMap location SDK
 * (com.amap.api): how the client locates. Kept, not used: the stand-in client reads its place
 * from a setting.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
