// Part of the AMap stand-in (see LocationManagerProxy.java).
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix as the location SDK hands it on (part of the AMap stand-in, see
 * LocationManagerProxy): a copy of the platform's fix.
 */
public class AMapLocation extends Location {

    AMapLocation(Location fix) {
        super(fix);
    }
}
