/*
 * Records a ride. The service listens for GPS fixes and, while tracking is on, inserts each fix as
 * a track point under trackId, posts it on EventBus, and posts journey stats recomputed from the
 * stored points. TrackingReceiver turns local start and stop broadcasts into startTracking and
 * stopTracking calls; stopping writes the summary, KML and first point onto the track row, resets
 * trackId to -1 and stops the service. Once started the service runs in the foreground under
 * notification id 1, and unbinding stops it only when no ride is being recorded.
 */
package com.caldalor.riding.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;

import com.caldalor.riding.R;
import com.caldalor.riding.bean.JourneyStats;
import com.caldalor.riding.bean.TrackPoint;
import com.caldalor.riding.geo.GcjLatLng;
import com.caldalor.riding.geo.WgsLatLng;
import com.caldalor.riding.event.LocationHolder;
import com.caldalor.riding.event.TrackInfo;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.track.TrackValues;
import com.caldalor.riding.provider.trackpoint.TrackPointCursor;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.provider.trackpoint.TrackPointValues;
import com.caldalor.riding.ui.MainActivity;
import com.caldalor.riding.util.DecimalFormatter;
import com.caldalor.riding.util.KmlGenerator;
import com.caldalor.riding.util.TrackCalculator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GPSLogger extends Service implements LocationListener {
    /**
     * True between startTracking and stopTracking; onLocationChanged drops fixes while it is
     * false.
     */
    private boolean tracking = false;
    /**
     * Id of the track row receiving points, or -1 when idle; loadTrackPoints queries by it.
     */
    private int trackId = -1;
    private LocationManager locationManager;
    /**
     * Registered for the two tracking actions in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver trackReceiver = new TrackingReceiver(this);

    private final IBinder binder = new LocalBinder(this);


    @Override
    public boolean onUnbind(Intent intent) {
        // A client unbinding during a ride must not end the recording; returning false means
        // onRebind is not called for later binds.
        if (!tracking) {
            stopSelf();
        }
        return false;
    }

    /**
     * Altitude comes from the current fix, everything else from all stored points of the track.
     * Speeds are multiplied by 3.6 to turn m/s into km/h, so 5 m/s shows as 18.00, and metres are
     * scaled by 0.001, so 12500 m shows as 12.50. When computeStats returns null only altitude is
     * filled.
     */
    private TrackInfo computeStats(double altitude, double speed) {
        TrackInfo ti = new TrackInfo();
        ti.altitude = DecimalFormatter.formatTwoDecimals(altitude);
        List<TrackPoint> trackPoints = loadTrackPoints();
        JourneyStats js = TrackCalculator.computeStats(trackPoints);
        if (js != null) {
            ti.duration = TrackCalculator.formatDuration(js.movingTime);
            ti.restTime = TrackCalculator.formatDuration(js.restTime);
            ti.averageSpeed = DecimalFormatter.formatTwoDecimals(js.avgSpeed * 3.6);//avg speed
            ti.maxSpeed = DecimalFormatter.formatTwoDecimals(js.maxSpeed * 3.6);//max speed
            ti.calories = DecimalFormatter.formatTwoDecimals(js.calories) + "kCal";//消耗的卡路里
            org.joda.time.DateTime dateTime = new org.joda.time.DateTime(js.startTime);
            // The start time is shown as clock time in Joda's default time zone.
            ti.time = dateTime.toString("HH:mm:ss");
            ti.distance = DecimalFormatter.formatTwoDecimals(js.totalDistance * 0.001);
        }

        return ti;
    }

    /**
     * Name written to the track on stop; set by TrackingReceiver from the stop broadcast and
     * reused by onDestroy if the service ends mid-ride.
     */
    String trackName;

    /**
     * trackId is set before building the notification because its tap intent carries the id; id 1
     * is the same id startForeground uses, so this replaces that notification.
     */
    void startTracking(int trackId) {
        this.trackId = trackId;
        Notification notification = buildNotification();
        NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mManager.notify(1, notification);
        tracking = true;
    }

    /**
     * Clearing tracking first stops further fixes from being stored. The end date defaults to now
     * and is overwritten by the computed end time when stats exist; the row is then updated by id
     * with active set to 0.
     */
    void stopTracking(String trackName) {
        tracking = false;

        TrackValues tv = new TrackValues();
        tv.setName(trackName);
        tv.setActive(0);

        List<TrackPoint> trackPoints = loadTrackPoints();

        tv.setEndDate(new Date().getTime());
        JourneyStats js = TrackCalculator.computeStats(trackPoints);
        if (js != null) {
            tv.setDistance(js.totalDistance);
            tv.setTotalTime(js.movingTime);
            tv.setRestTime(js.restTime);
            tv.setMaxSpeed(js.maxSpeed);
            tv.setAvgSpeed(js.avgSpeed);
            tv.setCalories(js.calories);
            tv.setMaxAltitude(js.maxAltitude);
            tv.setMinAltitude(js.minAltitude);
            tv.setStartDate(js.startTime);
            tv.setEndDate(js.endTime);
        }

        // The first point becomes the track's stored location.
        TrackPoint fp = TrackCalculator.firstPoint(trackPoints);
        if (fp != null) {
            tv.setLocationLatitude(fp.latitude);
            tv.setLocationLongitude(fp.longitude);
        }
        tv.setKml(KmlGenerator.generateKml(trackId, trackPoints));
        tv.update(this.getContentResolver(), new TrackQuery().whereId(new long[]{trackId}));

        // Reset before stopSelf so trackId no longer refers to the finished track.
        trackId = -1;
        stopSelf();
    }


    /**
     * Reads every stored point of the current track in cursor order; null speed or altitude
     * columns become 0.
     */
    private List<TrackPoint> loadTrackPoints() {
        List<TrackPoint> trackPoints = new ArrayList<TrackPoint>();
        TrackPointCursor cursor = new TrackPointQuery().whereTrackId(new long[]{trackId}).queryAll(this.getContentResolver());
        while (cursor.moveToNext()) {
            TrackPoint tp = new TrackPoint();
            tp.time = cursor.getTimestamp();
            tp.latitude = cursor.getLatitude();
            tp.longitude = cursor.getLongitude();

            Double a = cursor.getSpeed();
            tp.altitude = (a == null ? 0 : a);

            Double s = cursor.getAltitude();
            tp.speed = (s == null ? 0 : s);
            trackPoints.add(tp);
        }
        cursor.close();
        return trackPoints;
    }

    private Notification buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("track_id", trackId);
        // With request code 0 and FLAG_UPDATE_CURRENT, an earlier PendingIntent has its extras
        // replaced, so the tap intent carries the latest track_id.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setSmallIcon(R.drawable.ic_stat_gps);
        builder.setTicker(getResources().getString(R.string.notification_ticker_text));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(false);
        builder.setContentTitle(getResources().getString(R.string.notification_title));
        builder.setContentText(getResources().getString(R.string.notification_text));
        return builder.build();
    }

    private void cancelNotification() {
        NotificationManager mManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(1);
    }

    public boolean isTracking() {
        return tracking;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Both actions arrive through LocalBroadcastManager, so only broadcasts sent inside the
        // app reach TrackingReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.caldalor.riding.intent.START_TRACKING");
        filter.addAction("com.caldalor.riding.intent.STOP_TRACKING");
        LocalBroadcastManager.getInstance(this).registerReceiver(trackReceiver, filter);

        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        // No minimum interval but a 20 m minimum distance; fixes keep arriving when not tracking
        // and are dropped in onLocationChanged.
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0L, 20.0f, this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // A ride still running when the service is destroyed is finalised with the last known
        // trackName.
        if (tracking) {
            stopTracking(trackName);
        }
        locationManager.removeUpdates(this);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(trackReceiver);
        cancelNotification();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!tracking) return;

        TrackPointValues tp = new TrackPointValues();
        tp.setTrackId(trackId);
        tp.setLatitude(location.getLatitude());
        tp.setLongitude(location.getLongitude());

        // Both the raw WGS-84 fix and its GCJ-02 conversion are stored, the latter in the ChinaLb
        // columns.
        GcjLatLng gcj = new WgsLatLng(location.getLatitude(),location.getLongitude()).toGcj02();
        tp.setLatitudeChinaLb(gcj.getLat());
        tp.setLongitudeChinaLb(gcj.getLng());

        // Altitude and speed are set only when the fix has them, leaving those columns null
        // otherwise.
        if (location.hasAltitude()) {
            tp.setAltitude(location.getAltitude());
        }
        if (location.hasSpeed()) {
            tp.setSpeed((double) location.getSpeed());
        }
        // The stored timestamp is the device clock at insertion, not the fix time.
        tp.setTimestamp(System.currentTimeMillis());
        tp.insert(this.getContentResolver());
        EventBus.getDefault().post(new LocationHolder(location));

        //当有新数据到来的时候，发送计算数据给前端
        TrackInfo ti = computeStats(location.getAltitude(), location.getSpeed());
        EventBus.getDefault().post(ti);
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start call re-enters the foreground under id 1; START_STICKY has the system
        // recreate the service after it is killed.
        startForeground(1, buildNotification());
        return START_STICKY;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
