// Stand-in written for this project, replacing part of the AMap location and map SDKs (com.amap.api); see the class comment.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/**
 * Stand-in written for this project, replacing CameraUpdate of the AMap 2D map SDK (com.amap.api): where
 * the camera is to look.
 */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
