// Part of the AMap stand-in (see AMap.java).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * How a map starts (part of the AMap stand-in, see AMap): its gestures and controls and its first
 * camera position, given to SupportMapFragment.newInstance.
 */
public class AMapOptions {

    boolean zoomGesturesEnabled = true;
    boolean zoomControlsEnabled = true;
    CameraPosition camera;

    public AMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }

    public AMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public AMapOptions camera(CameraPosition position) {
        camera = position;
        return this;
    }
}
