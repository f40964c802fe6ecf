/*
 * Takes a GPS location broadcast for the nearby-friends screen. It stops further location updates,
 * centres the map on the fix at zoom 18, and searches for nearby users there.
 */
package com.caldalor.riding.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class LocationReceiver extends BroadcastReceiver {

    final FriendNearbyActivity activity;

    LocationReceiver(FriendNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.caldalor.riding.broadcast.gps_location")){
            // Updates stop before the extras are read, so even a broadcast without a location ends
            // the request for updates.
            activity.locationManager.removeUpdates(activity.locationIntent);

            Location location = intent.getExtras().getParcelable("location");

            if(location != null) {

                activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                        location.getLongitude()), 18));

                activity.searchNearbyUsers(location.getLatitude(), location.getLongitude());
            }
        }

    }
}
