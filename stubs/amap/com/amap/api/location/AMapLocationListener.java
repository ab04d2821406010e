// Stand-in written for this project, replacing part of the AMap location and map SDKs (com.amap.api); see the class comment.
package com.amap.api.location;

/**
 * Stand-in written for this project, replacing AMapLocationListener of the AMap location SDK (com.amap.api):
 * told each location the client reports.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
