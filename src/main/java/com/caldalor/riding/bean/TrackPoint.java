/*
 * One sampled track position: time, coordinates, altitude and speed, all public.
 */
package com.caldalor.riding.bean;

public class TrackPoint {
    public long time;
    public double latitude;
    public double longitude;
    public double altitude;
    public double speed;
}
