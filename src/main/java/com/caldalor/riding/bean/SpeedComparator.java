/*
 * Orders TrackPoint objects by ascending speed.
 */
package com.caldalor.riding.bean;

import java.util.Comparator;

public class SpeedComparator implements Comparator {
    public int compareBySpeed(TrackPoint lhs, TrackPoint rhs) {
        // When either speed is NaN, both tests fail and the method returns 1.
        if (lhs.speed < rhs.speed) {
            return -1;
        } else if (lhs.speed == rhs.speed) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySpeed((TrackPoint) lhs, (TrackPoint) rhs);
    }
}
