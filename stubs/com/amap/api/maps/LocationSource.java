// Part of the AMap stand-in (see AMap.java).
package com.amap.api.maps;

import android.location.Location;

/**
 * Where the map gets my location from (part of the AMap stand-in, see AMap): the map activates it
 * when my location is turned on and deactivates it when it is turned off.
 */
public interface LocationSource {

    /** The map's end, which the source hands each location to. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
