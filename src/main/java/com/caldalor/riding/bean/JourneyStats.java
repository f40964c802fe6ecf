/*
 * Mutable per-ride statistics with public fields and no checks; times are longs, while distances,
 * speeds, altitudes and calories are doubles.
 */
package com.caldalor.riding.bean;

public class JourneyStats {
    public double totalDistance;
    public double avgSpeed;
    public double maxSpeed;
    public long startTime;
    public long movingTime;
    public long restTime;
    public double maxAltitude;
    public double minAltitude;
    public double calories;
    public long endTime;
}
