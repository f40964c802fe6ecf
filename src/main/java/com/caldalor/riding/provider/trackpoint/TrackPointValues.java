/*
 * Gathers column values for one track point in the base class's ContentValues, with setters that
 * can be chained. Unlike TrackValues, this class declares no update method.
 */
package com.caldalor.riding.provider.trackpoint;

import android.net.Uri;

import com.caldalor.riding.provider.base.ValuesBuilder;

public class TrackPointValues extends ValuesBuilder {
	@Override
	public Uri getContentUri() {
		return TrackPointColumns.contentUri;
	}

	/**
	 * Must match a track _ID so that TrackPointQuery.whereTrackId can find the point later.
	 */
	public TrackPointValues setTrackId(long trackId) {
		contentValues.put(TrackPointColumns.track_id, trackId);
		return this;
	}
	public TrackPointValues setLatitude(double latitude) {
		contentValues.put(TrackPointColumns.latitude, latitude);
		return this;
	}
	public TrackPointValues setLongitude(double longitude) {
		contentValues.put(TrackPointColumns.longitude, longitude);
		return this;
	}
	/**
	 * Takes a primitive double, so these coordinates cannot be stored as null here. This matches
	 * TrackPointCursor, which throws on null.
	 */
	public TrackPointValues setLatitudeChinaLb(double latitudeChinaLb) {
		contentValues.put(TrackPointColumns.latitude_china_lb, latitudeChinaLb);
		return this;
	}
	public TrackPointValues setLongitudeChinaLb(double longitudeChinaLb) {
		contentValues.put(TrackPointColumns.longitude_china_lb, longitudeChinaLb);
		return this;
	}
	/**
	 * Boxed to allow null, which TrackPointCursor.getSpeed returns unchanged.
	 */
	public TrackPointValues setSpeed(Double speed) {
		contentValues.put(TrackPointColumns.speed, speed);
		return this;
	}
	public TrackPointValues setAltitude(Double altitude) {
		contentValues.put(TrackPointColumns.altitude, altitude);
		return this;
	}
	/**
	 * Required on read, because TrackPointCursor.getTimestamp throws if this value was never set.
	 */
	public TrackPointValues setTimestamp(long timestamp) {
		contentValues.put(TrackPointColumns.timestamp, timestamp);
		return this;
	}
}
