/*
 * Writes the map screenshot to the same image path that RidingMapFragment gave the share dialog,
 * so the share actions send this file.
 */
package com.caldalor.riding.ui.fragment;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.caldalor.riding.util.ImageUtil;

class MapScreenShotListener implements AMap.OnMapScreenShotListener {

    final RidingMapFragment outerFragment;

    final String imagePath;

    MapScreenShotListener(RidingMapFragment outerFragment, String imagePath) {
        this.outerFragment = outerFragment;

        this.imagePath = imagePath;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        ImageUtil.saveJpeg(bitmap, imagePath, 100);
    }
}
