// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

/**
 * A point on the map, in the map's coordinates (GCJ-02) (part of the AMap stand-in, see AMap).
 */
public class LatLng {

    final double latitude;
    final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
