// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

/**
 * What a marker is to be (part of the AMap stand-in, see AMap): its position, title, icon and
 * whether it can be dragged. AMap.addMarker makes the Marker.
 */
public class MarkerOptions {

    LatLng position;
    String title;
    boolean draggable;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
