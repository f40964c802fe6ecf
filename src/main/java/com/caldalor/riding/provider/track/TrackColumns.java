/*
 * Defines the content URI and column-name constants for track records. TrackCursor reads with
 * them, TrackQuery filters with them and TrackValues writes with them, so all three address the
 * same provider path and the same columns. The default projection gathers the full column set for
 * queries that need every field.
 */
package com.caldalor.riding.provider.track;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 存储运动记录
 */
public class TrackColumns implements BaseColumns{
	/**
	 * Track rows live under the track path of the RidingProvider authority, and both TrackQuery
	 * and TrackValues return this URI from getContentUri.
	 */
	public static final Uri contentUri=Uri.parse("content://com.caldalor.riding.provider.RidingProvider/track");

	public static final String object_id = "object_id";

	/**
	 * the name of the track
	 */
	public static final String name = "name";

	/**
	 * TrackValues.setActive writes this column as an int and TrackQuery.whereActive filters on it,
	 * but TrackCursor has no getter for it.
	 */
	public static final String active = "active";

	/**
	 * When set through TrackValues.setStartDate(Date), this column holds epoch milliseconds taken
	 * from Date.getTime().
	 */
	public static final String start_date = "start_date";

	public static final String end_date = "end_date";

	public static final String total_time = "total_time";

	public static final String rest_time = "rest_time";

	public static final String calories = "calories";

	public static final String distance = "distance";

	/**
	 * 开始结束位置的城市
	 */
	public static final String start_city = "start_city";

	public static final String end_city = "end_city";

	/**
	 * 最大最小海拔
	 */
	public static final String max_altitude = "max_altitude";

	public static final String min_altitude = "min_altitude";

	/**
	 * 最大平均速度
	 */
	public static final String max_speed = "max_speed";

	public static final String avg_speed = "avg_speed";

	public static final String location_latitude = "location_latitude";

	public static final String location_longitude = "location_longitude";

	public static final String kml = "kml";

	/**
	 * 方便获取到TrackColumns中所有字段
	 */
	public static final String[] defaultProjection = {
	_ID, object_id,name, active, start_date, end_date,
			total_time, rest_time, calories, distance, start_city, end_city,
			max_altitude, min_altitude, max_speed, avg_speed,
			location_latitude,location_longitude,kml };
}
