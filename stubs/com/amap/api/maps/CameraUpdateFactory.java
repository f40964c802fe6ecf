// Part of the AMap stand-in (see AMap.java).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Makes the camera moves for AMap.moveCamera (part of the AMap stand-in, see AMap).
 */
public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    /** Centres on the point at the zoom level, looking north. */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(CameraPosition.builder().target(target).zoom(zoom).build());
    }
}
