// Part of the AMap stand-in (see LocationManagerProxy.java).
package com.amap.api.location;

import android.location.LocationListener;

/**
 * Told of each fix asked for with LocationManagerProxy.requestLocationData, on the main thread
 * (part of the AMap stand-in, see LocationManagerProxy).
 */
public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
