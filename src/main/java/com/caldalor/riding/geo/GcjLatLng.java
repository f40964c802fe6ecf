package com.caldalor.riding.geo;

/**
 * A GCJ-02 point, as the map in China draws it.
 */
public class GcjLatLng {

	private final double lat;
	private final double lng;

	public GcjLatLng(double lat, double lng) {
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
	 * The WGS-84 point whose GCJ-02 form is this one, found by correcting a guess until it maps
	 * back within a few millimetres.
	 */
	public WgsLatLng toWgs84() {
		WgsLatLng wgs = new WgsLatLng(lat, lng);
		// Ten fixed rounds with no early stop. Outside toGcj02's rectangle no round changes
		// anything, so this point comes back.
		for (int i = 0; i < 10; i++) {
			GcjLatLng back = wgs.toGcj02();
			// Moves the guess by the error left over: if the guess maps 0.001° north of this
			// point, the next guess is 0.001° further south.
			wgs = new WgsLatLng(wgs.getLat() + lat - back.lat, wgs.getLng() + lng - back.lng);
		}
		return wgs;
	}
}
