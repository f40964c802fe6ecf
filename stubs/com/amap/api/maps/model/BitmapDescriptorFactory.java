// Part of the AMap stand-in (see ../AMap.java).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Makes icons for markers and for my location (part of the AMap stand-in, see AMap).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
