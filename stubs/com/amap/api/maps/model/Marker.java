// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

/**
 * A marker on the map, made by AMap.addMarker and addMarkers from MarkerOptions (part of the AMap
 * stand-in, see AMap).
 */
public class Marker {

    final LatLng position;
    final String title;
    final boolean draggable;
    final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        draggable = options.draggable;
        icon = options.icon;
    }

    public String getTitle() {
        return title;
    }
}
