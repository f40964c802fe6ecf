package com.caldalor.riding.event;

import android.location.Location;

/**
 * Posted with each GPS fix recorded during a ride.
 */
public class LocationHolder {

    /**
     * Keeps the caller's Location object itself, not a copy, so later changes to it show here.
     */
    private final Location location;

    public LocationHolder(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
