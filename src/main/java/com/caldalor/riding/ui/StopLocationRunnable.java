/*
 * Stops the nearby screen's location updates when run, and does nothing if the location manager is
 * not set yet.
 */
package com.caldalor.riding.ui;

class StopLocationRunnable implements Runnable{

    final FriendNearbyActivity activity;

    StopLocationRunnable(FriendNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.locationManager != null){
            activity.locationManager.removeUpdates(activity.locationIntent);
        }

    }
}
