// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

/**
 * How my location is drawn (part of the AMap stand-in, see AMap): its icon and the accuracy
 * circle's border colour, border width and fill colour; only kept.
 */
public class MyLocationStyle {

    BitmapDescriptor myLocationIcon;
    int strokeColor;
    float strokeWidth;
    int radiusFillColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
