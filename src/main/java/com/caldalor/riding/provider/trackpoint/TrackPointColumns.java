/*
 * Defines the content URI and column names for the points of a track, each row linked to its track
 * by track_id. TrackPointCursor, TrackPointQuery and TrackPointValues all use these names.
 */
package com.caldalor.riding.provider.trackpoint;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 轨迹点
 */
public class TrackPointColumns implements BaseColumns{
	public static final Uri contentUri=Uri.parse("content://com.caldalor.riding.provider.RidingProvider/track_point");

	/**
	 * Holds the _ID of the owning track row, and TrackPointQuery.whereTrackId filters on this
	 * column.
	 */
	public static final String track_id= "track_id"; 

	/**
	 * 经纬度
	 */
	public static final String latitude = "latitude";

	public static final String longitude = "longitude";
	
	/**
	 * 经纬度
	 */
	public static final String latitude_china_lb = "latitude_china_lb";

	public static final String longitude_china_lb = "longitude_china_lb";
	
	public static final String speed = "speed";

	public static final String altitude = "altitude";

	public static final String timestamp = "timestamp";
	
	/**
	 * Holds _ID plus every column constant above, nine names in all.
	 */
	public static final String[] defaultProjection = {
		_ID, track_id,latitude, longitude,latitude_china_lb, longitude_china_lb,
			speed, altitude, timestamp};
}
