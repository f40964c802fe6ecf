// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the map, made by AMap.addPolyline from PolylineOptions (part of the AMap stand-in, see
 * AMap).
 */
public class Polyline {

    final List<LatLng> points;
    final float width;
    final int color;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<LatLng>(options.points);
        width = options.width;
        color = options.color;
    }
}
