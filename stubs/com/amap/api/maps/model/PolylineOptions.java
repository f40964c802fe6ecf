// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What a line on the map is to be (part of the AMap stand-in, see AMap): its points in order, its
 * width in pixels and its colour. AMap.addPolyline makes the Polyline.
 */
public class PolylineOptions {

    final List<LatLng> points = new ArrayList<LatLng>();
    float width = 10f;
    int color = 0xFF000000;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
