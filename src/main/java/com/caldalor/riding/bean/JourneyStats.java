package com.caldalor.riding.bean;

/**
 * Aggregate figures for one journey, kept in memory before they are copied into a Journey.
 */
public class JourneyStats {
    public double totalDistance;
    public double maxSpeed;
    public double avgSpeed;
    public long totalTime;
    public long startTime;
    public long endTime;
    public double maxAltitude;
    public double minAltitude;
    public double calories;
    public long restTime;
}
