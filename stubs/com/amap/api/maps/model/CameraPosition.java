// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

import java.util.List;

/**
 * Where the map's camera looks: a target point, a zoom level and a bearing in degrees (part of the
 * AMap stand-in, see AMap). Made with a Builder.
 */
public class CameraPosition {

    /** The zoom level when none is given. */
    static final float DEFAULT_ZOOM = 10f;

    final LatLng target;
    final float zoom;
    final float bearing;

    CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The middle of the markers' box, at the zoom and bearing of current (called by AMap). */
    static CameraPosition centredOn(CameraPosition current, List<Marker> markers) {
        double south = 90, north = -90, west = 180, east = -180;
        for (Marker marker : markers) {
            LatLng point = marker.position;
            if (point != null) {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
        }
        if (south > north) {
            return current;
        }
        LatLng centre = new LatLng((south + north) / 2, (west + east) / 2);
        return current == null ? new CameraPosition(centre, DEFAULT_ZOOM, 0)
                : new CameraPosition(centre, current.zoom, current.bearing);
    }

    /** Builds a CameraPosition; the zoom is DEFAULT_ZOOM and the bearing 0 unless set. */
    public static class Builder {

        private LatLng target;
        private float zoom = DEFAULT_ZOOM;
        private float bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
