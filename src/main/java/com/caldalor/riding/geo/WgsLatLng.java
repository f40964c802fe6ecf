/*
 * Holds a GPS point in WGS-84 and shifts it to GCJ-02 in toGcj02. GcjLatLng.toWgs84 inverts that
 * shift by calling toGcj02 repeatedly, so both directions rest on this one formula.
 */
package com.caldalor.riding.geo;

/**
 * A WGS-84 point, as GPS gives it.
 */
public class WgsLatLng {

	private static final double A = 6378245.0;
	private static final double EE = 0.00669342162296594323;

	private final double lat;
	private final double lng;

	public WgsLatLng(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	/**
	 * The same point in GCJ-02 (国测局), the datum of maps in China; outside China the point is
	 * not shifted.
	 */
	public GcjLatLng toGcj02() {
		if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
			return new GcjLatLng(lat, lng);
		}
		// Both offsets are computed from the point's distance in degrees from 105°E, 35°N.
		double x = lng - 105.0;
		double y = lat - 35.0;
		// The raw offsets are sums of polynomial and sine terms. wave supplies the
		// higher-frequency part that both share.
		double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
				+ wave(x, 6.0, 2.0) + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y / 30.0 * Math.PI)) * 2.0 / 3.0;
		double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
				+ wave(x, 6.0, 2.0) + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		double radLat = lat / 180.0 * Math.PI;
		double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		// Treats dLat as a distance along the meridian and divides it by the length of one degree
		// there: radius A(1−EE)/magic^1.5 times π/180.
		dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
		// Does the same for longitude, using the parallel's radius A/√magic·cos(radLat), so the
		// offset in degrees grows toward the poles.
		dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
		return new GcjLatLng(lat + dLat, lng + dLng);
	}

	/**
	 * Adds two sines of x at frequencies a and b, then scales the sum by 2/3, the same pattern as
	 * the inline terms.
	 */
	private static double wave(double x, double a, double b) {
		return (20.0 * Math.sin(a * x * Math.PI) + 20.0 * Math.sin(b * x * Math.PI)) * 2.0 / 3.0;
	}
}
