package com.caldalor.riding.event;

/**
 * The live stats of the ride being recorded, as display texts: duration and rest time, average
 * and maximum speed in km/h, calories, altitude, distance in km, and the start time of day.
 */
public class TrackInfo {
    /**
     * Plain public fields with no checks; each stays null until a writer sets it.
     */
    public String altitude;
    public String duration;
    public String restTime;
    public String averageSpeed;
    public String maxSpeed;
    public String calories;
    public String time;
    public String distance;
}
