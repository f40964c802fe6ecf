/*
 * Records that the user's location has been uploaded once its background save completes without
 * error.
 */
package com.caldalor.riding.ui.fragment;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.caldalor.riding.RidingApplication;

class GeoPointSaveCallback extends SaveCallback {

    final RidingMapFragment outerFragment;

    GeoPointSaveCallback(RidingMapFragment outerFragment) {

        this.outerFragment = outerFragment;
    }

    @Override
    public void done(AVException e) {
        // On failure the flag stays false, so a later fix handled by
        // RidingMapFragment.onLocationChanged tries the upload again.
        if (e == null) {
            RidingApplication.getInstance().setLocationUploaded(true);
        }
    }
}
