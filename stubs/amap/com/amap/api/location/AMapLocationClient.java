// Stand-in written for this project, replacing part of the AMap location and map SDKs (com.amap.api); see the class comment.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in written for this project, replacing AMapLocationClient of the AMap location SDK (com.amap.api).
 * No location service is used: startLocation reports, once, on the main thread, the place named
 * by the Java system property app.location, "lat,lng,city[,province[,cityCode]]" (default
 * "39.9042,116.4074,北京市,北京市,010"). A malformed setting is reported as error 1.
 */
public class AMapLocationClient {

    public static final String DEFAULT_LOCATION = "39.9042,116.4074,北京市,北京市,010";

    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocation location = readSetting();
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    /** Drops a report not yet delivered. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Reports nothing more. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readSetting() {
        String setting = System.getProperty("app.location", DEFAULT_LOCATION);
        AMapLocation location = new AMapLocation("setting");
        location.setTime(System.currentTimeMillis());
        String[] parts = setting.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAccuracy(10f);
            location.setCity(parts.length > 2 ? parts[2].trim() : "");
            location.setProvince(parts.length > 3 ? parts[3].trim() : location.getCity());
            location.setCityCode(parts.length > 4 ? parts[4].trim() : "");
        } catch (RuntimeException e) {
            location.setErrorCode(1);
            location.setErrorInfo("bad app.location setting: " + setting);
        }
        return location;
    }
}
