// Part of the AMap stand-in (see AMap.java).
package com.amap.api.maps;

/**
 * Which gestures and controls the map offers (part of the AMap stand-in, see AMap); the settings
 * are only kept.
 */
public class UiSettings {

    boolean tiltGesturesEnabled = true;
    boolean myLocationButtonEnabled;
    boolean zoomControlsEnabled = true;
    boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
