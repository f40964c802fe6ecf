/*
 * Reads one track point at a time from a Cursor through CursorModel helpers, keyed by
 * TrackPointColumns names. Both coordinate pairs and the timestamp are required, so a null throws
 * a NullPointerException naming the column. Speed and altitude return null when unset. Unlike
 * TrackCursor, it has no getter for _ID or track_id.
 */
package com.caldalor.riding.provider.trackpoint;

import android.database.Cursor;

import com.caldalor.riding.provider.base.CursorModel;

public class TrackPointCursor extends CursorModel {
	public TrackPointCursor(Cursor cursor){
		super(cursor);
	}
	public double getLatitude() {
		Double res = getDoubleOrNull(TrackPointColumns.latitude);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'latitude' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}
	public double getLongitude() {
		Double res = getDoubleOrNull(TrackPointColumns.longitude);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'longitude' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}
	
	/**
	 * Throws on null just like the raw latitude does, so every row read here must carry both
	 * coordinate pairs.
	 */
	public double getLatitudeChinaLb() {
		Double res = getDoubleOrNull(TrackPointColumns.latitude_china_lb);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'latitude_china_lb' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}
	public double getLongitudeChinaLb() {
		Double res = getDoubleOrNull(TrackPointColumns.longitude_china_lb);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'longitude_china_lb' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	/**
	 * The return value is boxed, so callers must handle null before doing arithmetic with it.
	 */
	public Double getSpeed() {
		return  getDoubleOrNull(TrackPointColumns.speed);
	}

	public Double getAltitude() {
		return getDoubleOrNull(TrackPointColumns.altitude);
	}

	/**
	 * Read as a long; the unit is whatever TrackPointValues.setTimestamp stored.
	 */
	public long getTimestamp() {
		Long res = getLongOrNull(TrackPointColumns.timestamp);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'timestamp' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}
}
