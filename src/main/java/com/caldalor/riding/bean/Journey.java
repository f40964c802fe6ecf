/*
 * Cloud-stored ride summary in the Journey class: distances, speeds, altitudes, times, calories, a
 * start location, the owning user and an attached KML file. Every accessor maps to one field key,
 * so each getter must use the exact key its setter writes; for example, setStartDate and
 * getStartDate both use startDate. Values set here stay on the object until it is saved through
 * the AVObject API.
 */
package com.caldalor.riding.bean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

import java.util.Date;

/**
 * The class of journey record.
 */
@AVClassName("Journey")
public class Journey extends AVObject {
    public AVFile getKml() {
        return getAVFile("kml");
    }

    public void setDistance(double distance) {
        put("distance", distance);
    }

    public void setMapType(int mapType) {
        put("mapType", mapType);
    }

    public void setTotalTime(long totalTime) {
        put("totalTime", totalTime);
    }

    /**
     * Stores a reference to the AVFile, which getKml returns from the same kml key.
     */
    public void setKml(AVFile kml) {
        put("kml", kml);
    }

    public void setLocation(AVGeoPoint location) {
        put("location", location);
    }

    public void setUser(AVUser user) {
        put("user", user);
    }

    public void setName(String name) {
        put("name", name);
    }

    /**
     * The parameter is named startTime but is stored under startDate, the key getStartDate reads.
     */
    public void setStartDate(Date startTime) {
        put("startDate", startTime);
    }

    public AVGeoPoint getLocation() {
        return getAVGeoPoint("location");
    }

    public void setMaxAltitude(double maxAltitude) {
        put("maxAltitude", maxAltitude);
    }

    public void setRestTime(long restTime) {
        put("restTime", restTime);
    }

    public void setEndDate(Date endTime) {
        put("endDate", endTime);
    }

    public double getDistance() {
        return getDouble("distance");
    }

    public void setMinAltitude(double minAltitude) {
        put("minAltitude", minAltitude);
    }

    public double getMaxAltitude() {
        return getDouble("maxAltitude");
    }

    public void setMaxSpeed(double maxSpeed) {
        put("maxSpeed", maxSpeed);
    }

    public double getMinAltitude() {
        return getDouble("minAltitude");
    }

    public void setAvgSpeed(double avgSpeed) {
        put("avgSpeed", avgSpeed);
    }

    public double getMaxSpeed() {
        return getDouble("maxSpeed");
    }

    /**
     * Stored under calories, which getCalories reads; no unit is set here.
     */
    public void setCalories(double value) {
        put("calories", value);
    }

    public double getAvgSpeed() {
        return getDouble("avgSpeed");
    }

    public double getCalories() {
        return getDouble("calories");
    }

    public String getName() {
        return getString("name");
    }

    public Date getStartDate() {
        return getDate("startDate");
    }

    public Date getEndDate() {
        return getDate("endDate");
    }

    /**
     * totalTime and restTime are separate long fields; nothing here derives one from the other.
     */
    public long getTotalTime() {
        return getLong("totalTime");
    }

    public long getRestTime() {
        return getLong("restTime");
    }
}
