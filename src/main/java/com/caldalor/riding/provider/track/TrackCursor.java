/*
 * Wraps a Cursor produced by TrackQuery and reads one track row at a time through typed getters,
 * each of which looks up a TrackColumns name with a CursorModel helper. Getters for columns the
 * model treats as required turn a null from the helper into a NullPointerException that names the
 * column. Optional columns hand the null straight back: the object id, name, end date, location
 * and kml. Values read here are the ones TrackValues wrote, so the types and units match the
 * setters.
 */
package com.caldalor.riding.provider.track;

import android.database.Cursor;

import com.caldalor.riding.provider.base.CursorModel;

import java.util.Date;

public class TrackCursor extends CursorModel{

    public TrackCursor(Cursor cursor){
        super(cursor);
    }

	/**
	 * _ID is required, so a null throws instead of coming back as 0, and a missing id is never
	 * mistaken for a real row id.
	 */
	public long getId() {
		Long res = getLongOrNull(TrackColumns._ID);
		if (res == null) {
			throw new NullPointerException(
					"The value of '_id' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	public String getObjectId() {
		return getStringOrNull(TrackColumns.object_id);
	}

	/**
	 * the name of the track
	 */
	public String getName() {
		return getStringOrNull(TrackColumns.name);
	}

	/**
	 * The date comes from CursorModel.getDateOrNull, and TrackValues stores it as epoch
	 * milliseconds. A null throws because every track must have a start.
	 */
	public Date getStartDate() {
		Date res = getDateOrNull(TrackColumns.start_date);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'start_date' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	/**
	 * Returns null while the track has no end date, for example after TrackValues.setEndDate was
	 * given null.
	 */
	public Date getEndDate() {
		return getDateOrNull(TrackColumns.end_date);
	}

	/**
	 * Required, and unboxed from the Long helper result; the unit is whatever the writer passed to
	 * TrackValues.setTotalTime.
	 */
	public long getTotalTime() {
		Long res = getLongOrNull(TrackColumns.total_time);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'total_time' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	public long getRestTime() {
		Long res = getLongOrNull(TrackColumns.rest_time);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'rest_time' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	/**
	 * Follows the same required-column pattern with doubles: the boxed Double is checked first and
	 * only then auto-unboxed on return. Without the check, the unboxing would throw a bare
	 * NullPointerException without the column name.
	 */
	public double getCalories() {
		Double res = getDoubleOrNull(TrackColumns.calories);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'calories' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	public double getDistance() {
		Double res = getDoubleOrNull(TrackColumns.distance);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'distance' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	/**
	 * 最大最小海拔
	 */
	public double getMaxAltitude() {
		Double res = getDoubleOrNull(TrackColumns.max_altitude);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'max_altitude' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	public double getMinAltitude() {
		Double res = getDoubleOrNull(TrackColumns.min_altitude);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'min_altitude' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	/**
	 * 最大平均速度
	 */
	public double getMaxSpeed() {
		Double res = getDoubleOrNull(TrackColumns.max_speed);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'max_speed' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	public double getAvgSpeed() {
		Double res = getDoubleOrNull(TrackColumns.avg_speed);
		if (res == null) {
			throw new NullPointerException(
					"The value of 'avg_speed' in the database was null, which is not allowed according to the model definition");
		}
		return res;
	}

	/**
	 * Latitude and longitude return boxed values that may be null, unlike the required summary
	 * numbers above.
	 */
	public Double getLocationLatitude() {
		return getDoubleOrNull(TrackColumns.location_latitude);
	}
	public Double getLocationLongitude() {
		return getDoubleOrNull(TrackColumns.location_longitude);
	}

	/**
	 * Returns the kml text as stored, or null when it was never set.
	 */
	public String getKml() {
		return getStringOrNull(TrackColumns.kml);
	}
	
}
