// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * An icon for the map, made by BitmapDescriptorFactory (part of the AMap stand-in, see AMap): a
 * bitmap, or a drawable resource id, which is only kept.
 */
public class BitmapDescriptor {

    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
