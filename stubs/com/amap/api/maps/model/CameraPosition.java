// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;


/**
 * Where the map's camera looks: a target point, a zoom level and a bearing in degrees (part of the
 * AMap stand-in, see AMap). Made with a Builder.
 */
public class CameraPosition {

    /** The zoom level when none is given. */
    static final float DEFAULT_ZOOM = 10f;

    final LatLng target;
    public final float zoom;
    public final float bearing;

    CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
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
