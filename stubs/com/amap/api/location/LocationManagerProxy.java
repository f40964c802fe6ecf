// Stand-in for the AMap location SDK (com.amap.api.location), which is not served and needs native code.
package com.amap.api.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AMap location SDK (com.amap.api.location), whose SDK is not served and locates
 * with native code. Location is a device, so this hands on to the platform LocationManager: a fix
 * the platform gets (in tests, one fed through Robolectric's ShadowLocationManager) reaches the app,
 * on the main thread. AMap's network provider "lbs" is the platform's network provider; with GPS
 * enabled, GPS is asked as well. Each getInstance gives a new proxy; destroy removes all it asked
 * for.
 */
public class LocationManagerProxy {

    /** AMap's network provider. */
    static final String LBS = "lbs";

    private final Context context;
    private final LocationManager locationManager;
    private boolean gpsEnabled;
    private final Map<Object, List<Relay>> relays = new HashMap<Object, List<Relay>>();

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** Whether later requests ask GPS as well. */
    public void setGpsEnable(boolean enabled) {
        gpsEnabled = enabled;
    }

    /**
     * For each fix the PendingIntent is sent with the fix under the extra "location"
     * (LocationManager.KEY_LOCATION_CHANGED). Only fixes are sent: the platform's own PendingIntent
     * form also sends provider changes, which the SDK does not.
     */
    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            PendingIntent intent) {
        request(provider, minTime, minDistance, intent);
    }

    /** Each fix comes to the listener as an AMapLocation. */
    public void requestLocationData(String provider, long minTime, float minDistance,
            AMapLocationListener listener) {
        request(provider, minTime, minDistance, listener);
    }

    public void removeUpdates(PendingIntent intent) {
        remove(intent);
    }

    public void removeUpdates(AMapLocationListener listener) {
        remove(listener);
    }

    /** Removes every request this proxy made. */
    public void destroy() {
        for (Object target : new ArrayList<Object>(relays.keySet())) {
            remove(target);
        }
    }

    /** Asks the platform for fixes for target (a PendingIntent or an AMapLocationListener). */
    private void request(String provider, long minTime, float minDistance, Object target) {
        remove(target);
        List<Relay> targetRelays = new ArrayList<Relay>();
        for (String platformProvider : providers(provider)) {
            Relay relay = new Relay(target);
            locationManager.requestLocationUpdates(platformProvider, minTime, minDistance, relay,
                    Looper.getMainLooper());
            targetRelays.add(relay);
        }
        relays.put(target, targetRelays);
    }

    private void remove(Object target) {
        List<Relay> targetRelays = relays.remove(target);
        if (targetRelays != null) {
            for (Relay relay : targetRelays) {
                locationManager.removeUpdates(relay);
            }
        }
    }

    /** The platform providers for an AMap provider name. */
    private List<String> providers(String provider) {
        List<String> result = new ArrayList<String>();
        result.add(LBS.equals(provider) ? LocationManager.NETWORK_PROVIDER : provider);
        if (gpsEnabled && !result.contains(LocationManager.GPS_PROVIDER)) {
            result.add(LocationManager.GPS_PROVIDER);
        }
        return result;
    }

    /**
     * Hands each platform fix on: to an AMapLocationListener as an AMapLocation, or by sending a
     * PendingIntent with the fix under "location".
     */
    private final class Relay implements LocationListener {

        private final Object target;

        Relay(Object target) {
            this.target = target;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (target instanceof AMapLocationListener) {
                ((AMapLocationListener) target).onLocationChanged(new AMapLocation(location));
                return;
            }
            Intent fillIn = new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, location);
            try {
                ((PendingIntent) target).send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                remove(target);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
