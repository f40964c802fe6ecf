/*
 * Orders TrackPoint objects by ascending altitude, so a sort with it runs from the lowest point to
 * the highest.
 */
package com.caldalor.riding.bean;

import java.util.Comparator;

public class AltitudeComparator implements Comparator {

    public int compareByAltitude(TrackPoint lhs, TrackPoint rhs) {
        if (lhs.altitude < rhs.altitude) {
            return -1;
        } else if (lhs.altitude == rhs.altitude) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Casts both arguments, so any element that is not a TrackPoint throws ClassCastException.
        return compareByAltitude((TrackPoint) lhs, (TrackPoint) rhs);
    }
}
