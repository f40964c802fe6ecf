/*
 * Collects column values for a track row in the ContentValues held by the ValuesBuilder base, and
 * each setter returns this so calls can be chained. update sends the collected values to the track
 * URI, taking its selection from a TrackQuery. The Date setters store epoch milliseconds so that
 * TrackCursor reads the same numbers back.
 */
package com.caldalor.riding.provider.track;

import android.content.ContentResolver;
import android.net.Uri;

import com.caldalor.riding.provider.base.ValuesBuilder;

import java.util.Date;

public class TrackValues extends ValuesBuilder {
	/**
	 * Returns the row count from ContentResolver.update. With a null query, both the selection and
	 * its arguments are null, so the provider receives no filter.
	 */
	public int update(ContentResolver cr,TrackQuery where){
		return cr.update(getContentUri(), values(), where==null?null:where.selection(), where==null?null:where.selectionArgs());
	}
	@Override
	public Uri getContentUri() {
		return TrackColumns.contentUri;
	}
	
	/**
	 * Stored as an int, and TrackQuery.whereActive filters on the same column.
	 */
	public TrackValues setActive(int active) {
		contentValues.put(TrackColumns.active, active);
		return this;
	}

	public TrackValues setObjectId(String objectId) {
		contentValues.put(TrackColumns.object_id, objectId);
		return this;
	}
	public TrackValues setName(String name) {
		contentValues.put(TrackColumns.name, name);
		return this;
	}
	public TrackValues setStartDate(long startDate) {
		contentValues.put(TrackColumns.start_date, startDate);
		return this;
	}

	/**
	 * Unlike setEndDate, a null start date is rejected here, which matches
	 * TrackCursor.getStartDate throwing on a null start_date.
	 */
	public TrackValues setStartDate(Date startDate) {
		if (startDate == null) {
			throw new IllegalArgumentException("startDate must not be null");
		}
		contentValues.put(TrackColumns.start_date, startDate.getTime());
		return this;
	}

	/**
	 * A null Long puts a null value for end_date, so TrackCursor.getEndDate later returns null.
	 */
	public TrackValues setEndDate(Long endDate) {
		contentValues.put(TrackColumns.end_date, endDate);
		return this;
	}

	public TrackValues setEndDate(Date endDate) {
		// The cast makes the conditional's type Long, so null passes through to put(String, Long)
		// instead of being unboxed. For example, new Date(1000) is stored as 1000.
		contentValues.put(TrackColumns.end_date, endDate == null ? null : (Long) endDate.getTime());
		return this;
	}

	public TrackValues setTotalTime(long totalTime) {
		contentValues.put(TrackColumns.total_time, totalTime);
		return this;
	}

	public TrackValues setRestTime(long restTime) {
		contentValues.put(TrackColumns.rest_time, restTime);
		return this;
	}

	public TrackValues setCalories(double calories) {
		contentValues.put(TrackColumns.calories, calories);
		return this;
	}

	public TrackValues setDistance(double distance) {
		contentValues.put(TrackColumns.distance, distance);
		return this;
	}

	public TrackValues setMaxAltitude(double maxAltitude) {
		contentValues.put(TrackColumns.max_altitude, maxAltitude);
		return this;
	}

	public TrackValues setMinAltitude(double minAltitude) {
		contentValues.put(TrackColumns.min_altitude, minAltitude);
		return this;
	}

	public TrackValues setMaxSpeed(double maxSpeed) {
		contentValues.put(TrackColumns.max_speed, maxSpeed);
		return this;
	}

	public TrackValues setAvgSpeed(double avgSpeed) {
		contentValues.put(TrackColumns.avg_speed, avgSpeed);
		return this;
	}

	public TrackValues setKml(String kml) {
		contentValues.put(TrackColumns.kml, kml);
		return this;
	}

	/**
	 * Boxed so that null can be stored, matching the nullable location getters in TrackCursor.
	 */
	public TrackValues setLocationLatitude(Double locationLatitude) {
		contentValues.put(TrackColumns.location_latitude, locationLatitude);
		return this;
	}

	public TrackValues setLocationLongitude(Double locationLongitude) {
		contentValues.put(TrackColumns.location_longitude, locationLongitude);
		return this;
	}
}
