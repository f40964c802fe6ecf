// Part of the AMap stand-in (see AMap.java).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A move of the camera, made by CameraUpdateFactory and done by AMap.moveCamera (part of the AMap
 * stand-in, see AMap): the camera goes to the position it holds.
 */
public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
