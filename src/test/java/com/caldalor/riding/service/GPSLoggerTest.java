/*
 * Drives a ride through the tracking service and its host activity under Robolectric and checks
 * what the ride leaves behind: stored points, statistics events, the ongoing notification, the
 * saved track row and its KML file. setUp creates the service first and registers its binder with
 * the shadow application, so the activity's bind reaches this same instance. The Stats subscriber
 * on the default EventBus collects every TrackInfo posted meanwhile. Each test starts a track
 * through the activity and feeds fixes through fix(), which waits, simulates a location and drains
 * pending work. It then names the track to stop it and reads the results back through the content
 * provider.
 */
package com.caldalor.riding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;

import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.event.TrackInfo;
import com.caldalor.riding.geo.WgsLatLng;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.trackpoint.TrackPointCursor;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class GPSLoggerTest {

    /**
     * Subscriber that EventBus calls through its onEvent method; it keeps every TrackInfo in
     * arrival order so a test can read the last one.
     */
    public static class Stats {
        public final List<TrackInfo> received = new ArrayList<TrackInfo>();

        public void onEvent(TrackInfo info) {
            received.add(info);
        }
    }

    private final Stats stats = new Stats();
    private Application app;
    private ServiceController<GPSLogger> controller;
    private GPSLogger service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted before the service is created, so location requests made later
        // are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RidingApplication.getInstance().setSkipLogin(true);
        // Registered on the process-wide default bus, so tearDown must unregister it or later
        // tests would keep adding to this list.
        EventBus.getDefault().register(stats);
        // The host starts the service the activity binds to.
        controller = Robolectric.buildService(GPSLogger.class).create();
        service = controller.get();
        // Any bindService for this component now gets the binder of the service created above,
        // which is why the tests can assert on service directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSLogger.class),
                service.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(stats);
        TestSupport.resetSingletons();
    }

    /** Points are stamped with the wall clock, so a little real time passes between fixes. */
    private void fix(double lat, double lng, double altitude, float speed) throws InterruptedException {
        // Sleeps over a second so consecutive fixes get distinct wall-clock stamps; three fixes
        // span about 2.2 s, which the track reports as 2 s of total time.
        Thread.sleep(1100);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(altitude);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        // Delivers the fix to listeners registered on the shadow LocationManager; TestSupport.idle
        // then runs the work they queued.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        TestSupport.idle();
    }

    private TrackCursor track(int id) {
        TrackCursor cursor = new TrackQuery().whereId(id).queryAll(app.getContentResolver());
        // Fails the test when no row has this id; the caller owns the returned cursor and must
        // close it.
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    @Test
    public void aRideIsRecordedWithStatsKmlAndNotification() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onTrackStarted();
        TestSupport.idle();
        // The track id is read after idle, once the start has been handled.
        int trackId = RidingApplication.getInstance().getTrackId();
        assertTrue(service.isTracking());

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The default -2 differs from any track id and from -1, so a missing extra cannot pass.
        assertEquals(trackId, tap.getIntExtra("track_id", -2));

        fix(30.2000, 120.2000, 10, 100f);
        fix(30.2010, 120.2000, 14, 120f);
        fix(30.2020, 120.2000, 12, 110f);

        // Sorted by timestamp so the first row is the first fix.
        TrackPointCursor points = new TrackPointQuery().whereTrackId(trackId).query(app.getContentResolver(), null, "timestamp");
        assertEquals(3, points.getCount());
        assertTrue(points.moveToFirst());
        assertEquals(30.2, points.getLatitude(), 1e-9);
        // The China-offset latitude is the GCJ-02 conversion of the WGS-84 fix.
        assertEquals(new WgsLatLng(30.2, 120.2).toGcj02().getLat(), points.getLatitudeChinaLb(), 1e-9);
        assertEquals(10.0, points.getAltitude(), 0);
        points.close();

        TrackInfo last = stats.received.get(stats.received.size() - 1);
        // Each fix moves 0.001 degree of latitude, about 111 m, so two steps give about 222 m,
        // shown as 0.22 km.
        assertEquals("0.22", last.distance);
        // 111 m a second is about 400 km/h on average; the fastest fix was 120 m/s.
        assertEquals(400, Double.parseDouble(last.averageSpeed), 2);
        // 120 m/s times 3.6 is 432 km/h, formatted with two decimals; the altitude shown is the
        // last fix's 12 m.
        assertEquals("432.00", last.maxSpeed);
        assertEquals("12.00", last.altitude);
        // About 2.2 s of sleeps shows as two seconds.
        assertEquals("00'02''", last.duration);

        // Naming the track ends the ride: the service stops itself and the stored row gets its
        // final statistics.
        activity.onTrackNamed("West Lake");
        TestSupport.idle();
        assertFalse(service.isTracking());
        assertTrue(shadowOf(service).isStoppedBySelf());
        TrackCursor cursor = track(trackId);
        assertEquals("West Lake", cursor.getName());
        // The stored distance is in metres, within 1 m of 221.7, while the stored maximum speed
        // stays in m/s.
        assertEquals(221.7, cursor.getDistance(), 1);
        assertEquals(2, cursor.getTotalTime());
        assertEquals(120.0, cursor.getMaxSpeed(), 0);
        assertEquals(14.0, cursor.getMaxAltitude(), 0);
        assertEquals(10.0, cursor.getMinAltitude(), 0);
        String kml = new String(Files.readAllBytes(new File(cursor.getKml()).toPath()), "UTF-8");
        // KML coordinates are written as longitude, latitude, altitude; this triple is the second
        // fix.
        assertTrue(kml.contains("120.2,30.201,14.0"));
        cursor.close();
        // After the stop, the application's track id is back to -1.
        assertEquals(-1, RidingApplication.getInstance().getTrackId());
    }

    @Test
    public void aStartWithoutExtrasIsIgnoredAndAStopWithoutPointsStillClosesTheTrack() throws Exception {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // A start broadcast with no extras must not begin tracking.
        broadcasts.sendBroadcast(new Intent("com.caldalor.riding.intent.START_TRACKING"));
        TestSupport.idle();
        assertFalse(service.isTracking());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onTrackStarted();
        TestSupport.idle();
        int trackId = RidingApplication.getInstance().getTrackId();
        activity.onTrackNamed("Nothing");
        TestSupport.idle();
        TrackCursor cursor = track(trackId);
        assertEquals("Nothing", cursor.getName());
        // With no fixes the track is still finalised: zero distance, an end date, and a KML whose
        // coordinates element is empty.
        assertEquals(0.0, cursor.getDistance(), 0);
        assertNotNull(cursor.getEndDate());
        String kml = new String(Files.readAllBytes(new File(cursor.getKml()).toPath()), "UTF-8");
        assertTrue(kml.contains("<coordinates>\n</coordinates>"));
        cursor.close();
    }
}
