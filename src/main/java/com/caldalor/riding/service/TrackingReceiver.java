/*
 * Routes the local start and stop tracking broadcasts to the GPSLogger it was built with. A start
 * broadcast without extras is ignored. A stop broadcast stores any track_name on the logger first
 * and, without extras, reuses the previous name.
 */
package com.caldalor.riding.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class TrackingReceiver extends BroadcastReceiver {
    final GPSLogger gpsLogger;

    TrackingReceiver(GPSLogger svc) {
        gpsLogger = svc;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    	
        if ("com.caldalor.riding.intent.START_TRACKING".equals(intent.getAction())) {
        	Bundle b = intent.getExtras();
            if (b != null) {
                int trackId = b.getInt("track_id");
                gpsLogger.startTracking(trackId);
            }
        } else if ("com.caldalor.riding.intent.STOP_TRACKING".equals(intent.getAction())) {
        	
        	Bundle b = intent.getExtras();
        	if(b!=null){
        		gpsLogger.trackName = b.getString("track_name");
        	}
            gpsLogger.stopTracking(gpsLogger.trackName);
        }
    }
}
