/*
 * Builds statistics for a recorded track. computeStats walks each pair of neighbouring points: it
 * adds up their Vincenty distances and counts each gap as rest or moving time using a 5 km/h
 * threshold. It then fills average speed, calories, extremes and start and end times into a
 * JourneyStats. Separate helpers format distances in km and durations as hours, minutes and
 * seconds.
 */
package com.caldalor.riding.util;

import com.caldalor.riding.bean.JourneyStats;
import com.caldalor.riding.bean.AltitudeComparator;
import com.caldalor.riding.bean.SpeedComparator;
import com.caldalor.riding.bean.TrackPoint;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Seconds;

/**
 * 轨迹计算工具，计算轨迹的相关统计数据
 */
public class TrackCalculator {

	/**
	 * Kilograms; estimateCalories converts this fixed weight to pounds.
	 */
	private final static double AVERAGE_BODY_WEIGHT = 75; // 平均体重

	/**
	 * 估算卡路里：按速度(mph)分档的系数 × 体重(磅) × 时长(分钟)
	 */
	public static double estimateCalories(double averageSpeed, double runningDuration) {

		double coefficient;
		// Example: 5 m/s is 11.19 mph, giving coefficient 0.0426. With 165.375 lb over 3600 s (60
		// minutes), the result is about 422.7.
		double speed = averageSpeed / 0.447; // m/s -> mph
		if (speed < 10) {
			coefficient = 0.0295;
		} else if (speed < 12) {
			coefficient = 0.0426;
		} else if (speed < 14) {
			coefficient = 0.0512;
		} else if (speed < 15) {
			coefficient = 0.0561;
		} else if (speed < 16) {
			coefficient = 0.0615;
		} else if (speed < 17) {
			coefficient = 0.0675;
		} else if (speed < 18) {
			coefficient = 0.0740;
		} else {
			coefficient = 0.0811;
		}

		double weightInPound = AVERAGE_BODY_WEIGHT * 2.205; // kg -> lb
		double durationInMinute = runningDuration / 60;
		return coefficient * weightInPound * durationInMinute;
	}

	/**
	 * 指定两点间的距离，单位米. Vincenty's formulae, a more accurate calculation because it factors Earth's
	 * ellipsoidal shape into the mix, but its formula is also a good deal more complex.
	 */
	public static double distanceVincenty(double startLat, double startLng, double endLat, double endLng) {

		// WGS-84 semi-major and semi-minor axes in metres; f is the flattening.
		double a = 6378137, b = 6356752.3142, f = (a - b) / a; // WGS-84 ellipsoid params
		double degToRad = 0.017453292519943295;
		double L = degToRad * endLng - degToRad * startLng;
		double U1 = Math.atan((1 - f) * Math.tan(degToRad * startLat));
		double U2 = Math.atan((1 - f) * Math.tan(degToRad * endLat));
		double sinU1 = Math.sin(U1), cosU1 = Math.cos(U1);
		double sinU2 = Math.sin(U2), cosU2 = Math.cos(U2);

		double cosSqAlpha;
		double sinSigma;
		double cos2SigmaM;
		double cosSigma;
		double sigma;

		double lambda = L, lambdaP;
		// Iterates lambda at most 20 times. The negated comparison keeps a NaN ratio, such as 0/0
		// when both longitudes match, looping until the limit instead of stopping early.
		int iterLimit = 20;
		do {
			double sinLambda = Math.sin(lambda), cosLambda = Math.cos(lambda);
			sinSigma = Math.sqrt((cosU2 * sinLambda) * (cosU2 * sinLambda)
					+ (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda));
			cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda;
			sigma = Math.atan2(sinSigma, cosSigma);
			// co-incident points
			double sinAlpha = sinSigma == 0 ? 0 : cosU1 * cosU2 * sinLambda / sinSigma;
			cosSqAlpha = 1 - sinAlpha * sinAlpha;
			// equatorial line: cosSqAlpha=0
			cos2SigmaM = cosSqAlpha == 0 ? 0 : cosSigma - 2 * sinU1 * sinU2 / cosSqAlpha;
			double C = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha));
			lambdaP = lambda;
			lambda = L + (1 - C) * f * sinAlpha * (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2
					* cos2SigmaM * cos2SigmaM)));
		} while (!(Math.abs((lambda - lambdaP) / lambda) < 1e-12) && --iterLimit > 0);

		// The closing series turns the converged sigma into a distance in metres along the
		// ellipsoid. Identical points give sinSigma 0, sigma 0 and therefore 0.
		double uSq = cosSqAlpha * ((a * a - b * b) / (b * b));
		double A = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
		double B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
		double deltaSigma = B
				* sinSigma
				* (cos2SigmaM + B
						/ 4
						* (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) - B / 6 * cos2SigmaM
								* (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)));

		double s = b * A * (sigma - deltaSigma);

		return s;
	}

	public static double distanceBetween(TrackPoint startPoint, TrackPoint endPoint) {
		// Uses the plain latitude and longitude fields, not the China-offset ones.
		return distanceVincenty(startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude);
	}

	/**
	 * 取轨迹集合中的第一个轨迹点
	 */
	public static TrackPoint firstPoint(List<TrackPoint> trackPoints) {
		if (trackPoints != null && trackPoints.isEmpty() == false) {
			return trackPoints.get(0);
		}
		return null;
	}

	/**
	 * 格式化距离
	 */
	public static String formatDistance(double distance_m) {
		// Example: 1500 m gives "1.50KM".
		return DecimalFormatter.formatTwoDecimals(0.001 * distance_m) + "KM";
	}
	
	/**
	 * 格式化持续时间
	 */
	public static String formatDuration(long durationInSeconds) {

		// Hours are not wrapped but minutes and seconds are taken modulo 60. For example, 3725 s
		// gives "1H02'05''" and 125 s gives "02'05''".
		DateTime startTime = DateTime.now();
		DateTime endTime = DateTime.now().plus(1000L * durationInSeconds);

		StringBuilder builder = new StringBuilder();
		int hours = Hours.hoursBetween(startTime, endTime).getHours();
		if (hours > 0) {
			builder.append(hours).append("H");
		}

		int minutes = Minutes.minutesBetween(startTime, endTime).getMinutes() % 60;
		if (minutes < 10) {
			builder.append("0").append(minutes);
		} else {
			builder.append(minutes);
		}
		builder.append("\'");

		int seconds = Seconds.secondsBetween(startTime, endTime).getSeconds() % 60;
		if (seconds < 10) {
			builder.append("0").append(seconds);
		} else {
			builder.append(seconds);
		}
		builder.append("\'\'");

		return builder.toString();
	}

	/**
	 * 计算轨迹统计数据
	 */
	public static JourneyStats computeStats(List<TrackPoint> trackPoints) {

		// Returning early here also guards Collections.max and min below, which throw on an empty
		// list.
		if (trackPoints == null || trackPoints.isEmpty())
			return null;

		JourneyStats journeyStats = new JourneyStats();

		// 运动与休息用时(s):
		if (trackPoints.size() > 1) {

			for (int i = 0; i < trackPoints.size() - 1; i++) {
				TrackPoint startPoint = trackPoints.get(i);
				TrackPoint endPoint = trackPoints.get(i + 1);
				double distance = distanceBetween(startPoint, endPoint);
				journeyStats.totalDistance += distance;
				// Integer division drops the milliseconds: a gap of 2500 ms counts as 2 s. The
				// list must be in recording order, or the gaps come out negative.
				long duration_s = (endPoint.time - startPoint.time) / 1000;
				
				// Example: 10 m in 5 s is 2 m/s, or 7.2 km/h, so the gap counts as moving. A 0 s
				// gap gives infinity or NaN, neither of which is below 5, so it is added to
				// movingTime with no effect.
				double speed_kmh = distance/duration_s * 3.6;
				// Segments under 5 km/h add to restTime as resting seconds; all others add to
				// movingTime as moving seconds.
				if (speed_kmh < 5) {
					// 1m/s = 3.6km/h
					// 如果每公里超过12分钟，那么认为用户走路了
					// 0~5km/h: 休息
					journeyStats.restTime += duration_s;
				} else {
					journeyStats.movingTime += duration_s;
				}

			}
		}

		// 平均速度：
		// 平均速度(m/s) = 总距离(m) / 持续时间(s) .
		if (journeyStats.totalDistance != 0 && journeyStats.movingTime != 0) {
			// Divides by moving time only, while totalDistance also includes rest segments. For
			// example, 10,000 m over 2000 moving seconds gives 5 m/s.
			journeyStats.avgSpeed = journeyStats.totalDistance / (double) journeyStats.movingTime;
		} else {
			journeyStats.avgSpeed = 0;
		}

		// GPSLogger loads each point's speed into altitude and its altitude into speed.
		// 取海拔的最大值:
		TrackPoint maxAltitude = Collections.max(trackPoints, new AltitudeComparator());
		// The point ranked highest by AltitudeComparator supplies maxSpeed, read from its altitude
		// field.
		if (maxAltitude != null) {
			journeyStats.maxSpeed = maxAltitude.altitude;
		}

		// 计算卡路里
		journeyStats.calories = estimateCalories(journeyStats.avgSpeed, journeyStats.movingTime);

		// 高度差计算
		TrackPoint altitudeMax = Collections.max(trackPoints, new SpeedComparator());
		if (altitudeMax != null) {
			// The points ranked highest and lowest by SpeedComparator supply maxAltitude and
			// minAltitude, read from their speed fields.
			journeyStats.maxAltitude = altitudeMax.speed;
		}

		TrackPoint altitudeMin = Collections.min(trackPoints, new SpeedComparator());
		if (altitudeMin != null) {
			journeyStats.minAltitude = altitudeMin.speed;
		}

		// 第一个轨迹点的时间
		journeyStats.startTime = trackPoints.get(0).time;

		// 最后一个轨迹点的时间
		journeyStats.endTime = trackPoints.get(trackPoints.size() - 1).time;

		return journeyStats;
	}
}
