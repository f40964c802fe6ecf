/*
 * Robolectric tests of the riding map page in MainActivity, working together with the GPSLogger
 * recording service. setUp grants the location permissions, skips login and registers one created
 * GPSLogger as the service the activity binds to, so the map and the tests share one instance.
 * Location fixes are fed in through the shadow LocationManager. The tests cover a ride's drawn
 * track, live stats and stopping with a name. They also cover a ride with no points, the user's
 * location being shown and uploaded only once, and sharing a screenshot.
 */
package com.caldalor.riding.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.event.LocationHolder;
import com.caldalor.riding.geo.GcjLatLng;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.service.GPSLogger;
import com.caldalor.riding.service.UserFetcher;
import com.caldalor.riding.ui.MainActivity;
import com.caldalor.riding.ui.RecordActivity;
import com.caldalor.riding.ui.RecordActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class RidingMapFragmentTest {

    private Application app;
    /**
     * The single GPSLogger instance handed to the activity's bind. Tests read isTracking straight
     * from it.
     */
    private GPSLogger service;
    private MainActivity activity;
    private RidingMapFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RidingApplication.getInstance().setSkipLogin(true);
        // The host starts the recording service the activity binds to.
        service = Robolectric.buildService(GPSLogger.class).create().get();
        // Robolectric answers a bindService to this component with this binder, so the activity
        // talks to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSLogger.class),
                service.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /**
     * Builds a new MainActivity on each call and takes the fragment in content_frame as the riding
     * map. When called twice in one test, it replaces both activity and fragment.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        fragment = (RidingMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The 1100 ms sleep puts each fix more than a second of wall-clock time after the last, and
     * setTime records that time. Longitude and altitude stay fixed; only provider, latitude and
     * speed vary.
     */
    private void fix(String provider, double lat, double speed) throws InterruptedException {
        Thread.sleep(1100);
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(120.2);
        location.setAltitude(20);
        location.setSpeed((float) speed);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        TestSupport.idle();
    }

    private static String value(RidingMapFragment fragment, int id) {
        // A RidingItemView holds its icon, title and value views in that order.
        return ((TextView) ((ViewGroup) fragment.getView().findViewById(id)).getChildAt(2)).getText().toString();
    }

    /**
     * The circle click brings up the rename dialog under the tag trackNameDialog. The name is
     * typed into its input and confirmed with the positive button.
     */
    private void stopRide(String name) throws Exception {
        fragment.circleView.performClick();
        TestSupport.idle();
        RenameDialogFragment dialog = (RenameDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("trackNameDialog");
        ((EditText) dialog.input).setText(name);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void aRideIsStartedDrawnWithLiveStatsAndStoppedFromTheMap() throws Exception {
        start();
        assertFalse(fragment.circleView.getRiding());
        fragment.circleView.performClick();
        TestSupport.idle();
        assertTrue(service.isTracking());
        assertTrue(fragment.circleView.getRiding());
        int trackId = RidingApplication.getInstance().getTrackId();

        // Speeds are in m/s, so the maximum of 120 m/s times 3.6 shows as 432.00. The 0.001 degree
        // step in latitude is about 111 m, shown as 0.11. The sleep between the fixes gives a
        // riding time of one second.
        fix(LocationManager.GPS_PROVIDER, 30.2000, 100);
        fix(LocationManager.GPS_PROVIDER, 30.2010, 120);
        TestSupport.idleUntil(() -> fragment.trackPoints != null && fragment.trackPoints.size() == 2);
        // TestSupport.held reads the map's named lists. At least one polyline is drawn once both
        // points are in.
        assertTrue(TestSupport.<List<?>>held(fragment.map, "polylines").size() > 0);
        assertEquals("0.11", value(fragment, R.id.item_distance));
        assertEquals("432.00", value(fragment, R.id.item_max_speed));
        assertEquals("00'01''", value(fragment, R.id.riding_info_time_riding));

        // Stopping adds one marker to those already there, turns the circle off and starts
        // RecordActivity. The stored track then carries the name typed into the dialog.
        int markers = TestSupport.<List<?>>held(fragment.map, "markers").size();
        stopRide("River");
        assertEquals(markers + 1, TestSupport.<List<?>>held(fragment.map, "markers").size());
        assertFalse(fragment.circleView.getRiding());
        assertEquals(RecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TrackCursor track = new TrackQuery().whereId(trackId).queryAll(app.getContentResolver());
        assertTrue(track.moveToFirst());
        assertEquals("River", track.getName());
        track.close();
    }

    @Test
    public void aRideWithNoPointsDrawsNothing() throws Exception {
        start();
        fragment.circleView.performClick();
        TestSupport.idle();
        stopRide("Empty");
        // With no fixes, stopping leaves no polyline and no marker on the map.
        assertEquals(0, TestSupport.<List<?>>held(fragment.map, "polylines").size());
        assertEquals(0, TestSupport.<List<?>>held(fragment.map, "markers").size());
    }

    @Test
    public void myLocationIsShownAndSavedOnTheUserOnlyOnce() throws Exception {
        RiderUser rider = RecordActivityTest.logIn();
        // A ride's fix that reaches the map before it has turned my location on is dropped.
        Robolectric.buildActivity(MainActivity.class).create().start();
        // The LocationHolder carries a GPS location with no values set. An empty log under the tag
        // Event is what the test accepts as the fix being dropped.
        EventBus.getDefault().post(new LocationHolder(new Location(LocationManager.GPS_PROVIDER)));
        assertTrue(ShadowLog.getLogsForTag("Event").isEmpty());
        start();
        // A network fix at 30.25 with speed 0 becomes my location on the map, centres the camera
        // on it at longitude 120.2, and marks the location as uploaded.
        fix(LocationManager.NETWORK_PROVIDER, 30.25, 0);
        TestSupport.idle();
        assertEquals(30.25, TestSupport.<Location>held(fragment.map, "myLocation").getLatitude(), 1e-9);
        Object target = TestSupport.held(TestSupport.held(fragment.map, "cameraPosition"), "target");
        assertEquals(30.25, TestSupport.<Double>held(target, "latitude"), 1e-9);
        assertEquals(120.2, TestSupport.<Double>held(target, "longitude"), 1e-9);
        assertTrue(RidingApplication.getInstance().isLocationUploaded());
        RiderUser saved = UserFetcher.fetchUser(rider.getObjectId());
        // Stored as WGS-84, the fix converted back from the map's GCJ-02.
        double wgs = new GcjLatLng(30.25, 120.2).toWgs84().getLat();
        // The saved geopoint is compared with the converted latitude, not with 30.25 itself.
        assertEquals(wgs, saved.getAVGeoPoint("location").getLatitude(), 1e-9);

        // A new activity and a fix at 31.0 move the map's location. The stored latitude still
        // stays the one saved from the first fix.
        start();
        fix(LocationManager.NETWORK_PROVIDER, 31.0, 0);
        assertEquals(31.0, TestSupport.<Location>held(fragment.map, "myLocation").getLatitude(), 1e-9);
        assertEquals(wgs, UserFetcher.fetchUser(rider.getObjectId()).getAVGeoPoint("location").getLatitude(), 1e-9);
    }

    /**
     * Opens the share dialog from the menu and clicks the grid item at that position, passing the
     * index as the item id too.
     */
    private void share(int item) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        TestSupport.idle();
        ShareDialogFragment dialog = (ShareDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("shareDialog");
        GridView grid = (GridView) dialog.getDialog().findViewById(R.id.dialog_share_layout_grid);
        grid.performItemClick(null, item, item);
        TestSupport.idle();
    }

    @Test
    public void aScreenshotOfTheRideIsSharedAndAFailedShareToastsTheError() throws Exception {
        start();
        // Item 0 succeeds and leaves exactly one screenshot under files/share.
        share(0);
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        File[] shots = new File(app.getFilesDir(), "share").listFiles();
        assertEquals(1, shots.length);

        // Item 3 ends with the toast saying the WeChat client is unavailable.
        share(3);
        assertEquals(app.getString(R.string.wechat_client_inavailable), ShadowToast.getTextOfLatestToast());

        // The screenshots are deleted after the dialog opens and before item 1 is clicked, so that
        // share meets an image file it cannot read. Platform.share reports that as an error, and
        // the screen toasts share_failed_error.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        TestSupport.idle();
        for (File shot : new File(app.getFilesDir(), "share").listFiles()) {
            shot.delete();
        }
        ShareDialogFragment dialog = (ShareDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("shareDialog");
        ((GridView) dialog.getDialog().findViewById(R.id.dialog_share_layout_grid)).performItemClick(null, 1, 1);
        TestSupport.idle();
        assertEquals(app.getString(R.string.share_failed_error), ShadowToast.getTextOfLatestToast());
    }
}
