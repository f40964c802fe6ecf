/*
 * Builds AMap option objects for drawing a ride: one polyline through the given points, plus start
 * and end markers whose icons come from app drawables. Callers add the returned options to a map
 * themselves.
 */
package com.caldalor.riding.util;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.caldalor.riding.R;

import java.util.List;

/**
 * What a ride draws on the map: its track line and its start and end markers.
 */
public class MarkerFactory {

	public static PolylineOptions createPolyline(List<LatLng> points) {
		// The line joins the points in list order, with width 10 and one fixed colour.
		return new PolylineOptions().addAll(points).width(10).color(0xff2e7d32);
	}

	public static MarkerOptions createStartMarker(LatLng position) {
		return new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.bike_start));
	}

	public static MarkerOptions createEndMarker(LatLng position) {
		return new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.bike_over));
	}
}
