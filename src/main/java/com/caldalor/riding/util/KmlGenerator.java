package com.caldalor.riding.util;

import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.bean.TrackPoint;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Writes a ride as a KML line (WGS-84 longitude,latitude,altitude) into a file of its own.
 */
public class KmlGenerator {

	/**
	 * Returns the absolute path of the file, or null when it could not be written. As loaded for
	 * the stats, a point's speed field holds the altitude.
	 */
	public static String generateKml(int trackId, List<TrackPoint> points) {
		File dir = new File(RidingApplication.appContext.getFilesDir(), "kml");
		// There is one file per track id, overwritten on each call.
		File file = new File(dir, "track_" + trackId + ".kml");
		try {
			dir.mkdirs();
			Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			// trackId is an int, so the name needs no XML escaping.
			writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
					+ "<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Document>\n<Placemark>\n"
					+ "<name>track " + trackId + "</name>\n<LineString>\n<coordinates>\n");
			for (TrackPoint point : points) {
				// KML takes longitude first. Concatenation keeps a dot as the decimal separator
				// whatever the locale.
				writer.write(point.longitude + "," + point.latitude + "," + point.speed + "\n");
			}
			writer.write("</coordinates>\n</LineString>\n</Placemark>\n</Document>\n</kml>\n");
			writer.close();
		} catch (IOException e) {
			return null;
		}
		return file.getAbsolutePath();
	}
}
