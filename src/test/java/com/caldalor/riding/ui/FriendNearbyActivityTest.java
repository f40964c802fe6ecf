/*
 * Tests the nearby-riders map screen: opening it from the find section, centring on stored track
 * points, marking the nearest riders after a location fix, opening a rider's profile, the list
 * dialog, and the two-minute limit on locating. The map is not drawn, so the tests read its camera
 * and markers through field(), a reflective read of private fields. Riders are signed-up users
 * whose saved location is set by riderAt, and stored track points come from point(). fix()
 * simulates a network location and drains pending work. openFromFind is shared with other tests
 * and returns the intent for the tapped entry without launching it.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.amap.api.maps.model.Marker;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.geo.GcjLatLng;
import com.caldalor.riding.geo.WgsLatLng;
import com.caldalor.riding.provider.trackpoint.TrackPointValues;
import com.caldalor.riding.service.UserFetcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FriendNearbyActivityTest {

    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    /** A field of the map stand-in or of what it holds; the map itself is not drawn. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, not its superclasses, so the name
        // must be declared there.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(object);
    }

    static void logIn(String email) {
        // Every test user is signed up with the password "pw"; the callback does nothing, and idle
        // lets the login finish.
        AVUser.logInInBackground(email, "pw", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
            }
        });
        TestSupport.idle();
    }

    /** Starts the app, shows the find section and taps the given entry; returns the screen it opens. */
    static Intent openFromFind(int entry) {
        // Without a current user, the login step is skipped so the main screen can open.
        if (AVUser.getCurrentUser() == null) {
            RidingApplication.getInstance().setSkipLogin(true);
        }
        MainActivity main = MainActivityTest.startApp();
        main.findViewById(R.id.drawer_find).performClick();
        TestSupport.idle();
        // Confirms the find section is showing before tapping its entry.
        assertEquals(main.getString(R.string.title_find), main.toolbar.getTitle().toString());
        main.findViewById(entry).performClick();
        // Returns the intent the entry started and leaves building the screen to the caller.
        return shadowOf(main).getNextStartedActivity();
    }

    private static FriendNearbyActivity openNearby() {
        // Fine and coarse location are both granted before the screen asks for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = openFromFind(R.id.find_friend_nearby);
        assertEquals(FriendNearbyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FriendNearbyActivity.class, intent).setup().get();
    }

    private static void fix(double lat, double lng) {
        // A network-provider fix with no altitude or speed, stamped with the current time.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        TestSupport.idle();
    }

    private static RiderUser riderAt(String nickname, double lat, double lng) throws Exception {
        // Signs the user up and fetches it as a RiderUser so the location can be set and saved.
        RiderUser rider = UserFetcher.fetchUser(TestSupport.signUp(nickname + "@example.com", nickname, "pw").getObjectId());
        rider.setLocation(new AVGeoPoint(lat, lng));
        rider.save();
        return rider;
    }

    private static void point(double lat, double lng) {
        // Writes the same values to both coordinate pairs, always with track id 1 and timestamp 0.
        new TrackPointValues().setTrackId(1).setLatitude(lat).setLongitude(lng).setLatitudeChinaLb(lat)
                .setLongitudeChinaLb(lng).setTimestamp(0).insert(RuntimeEnvironment.getApplication().getContentResolver());
    }

    private static double[] latLng(Object latLng) throws Exception {
        // Reads the private latitude and longitude fields of a map position.
        return new double[]{FriendNearbyActivityTest.<Double>field(latLng, "latitude"),
                FriendNearbyActivityTest.<Double>field(latLng, "longitude")};
    }

    @Test
    public void theTenNearestRidersAreMarkedAndOpenTheirProfiles() throws Exception {
        List<RiderUser> riders = new ArrayList<RiderUser>();
        // Rider i sits 0.01·i degrees north of the later fix at 30.2; counting down and inserting
        // at index 0 leaves riders.get(i) as rider i.
        for (int i = 10; i >= 0; i--) {
            riders.add(0, riderAt("rider" + i, 30.2 + i * 0.01, 120.2));
        }
        // Two stored points; the map opens centred on the later one, at 30.3.
        point(30.1, 120.1);
        point(30.3, 120.3);

        final FriendNearbyActivity activity = openNearby();
        // The map starts on the newest stored point.
        assertEquals(30.3, latLng(field(field(activity.map, "cameraPosition"), "target"))[0], 1e-9);

        // The fix at rider0's spot makes the screen search for nearby riders, and the test waits
        // until markers appear.
        fix(30.2, 120.2);
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !FriendNearbyActivityTest.<List<Marker>>field(activity.map, "markers").isEmpty();
            }
        });
        // After the fix the camera zooms to 18 and the progress dialog is gone.
        assertEquals(18f, (float) field(field(activity.map, "cameraPosition"), "zoom"), 0f);
        assertFalse(activity.progressDialog.isShowing());
        List<Marker> markers = field(activity.map, "markers");
        // Only ten of the eleven riders are marked, nearest first, so rider10 at 0.1 degree away
        // is left out.
        assertEquals(10, markers.size());
        for (int i = 0; i < 10; i++) {
            assertEquals("rider" + i, markers.get(i).getTitle());
        }
        // Stored points are WGS-84; the map draws GCJ-02.
        GcjLatLng gcj = new WgsLatLng(30.23, 120.2).toGcj02();
        // Marker 3 is rider3 at latitude 30.23, placed at that point's GCJ-02 conversion.
        assertEquals(gcj.getLat(), latLng(field(markers.get(3), "position"))[0], 1e-9);
        assertEquals(gcj.getLng(), latLng(field(markers.get(3), "position"))[1], 1e-9);

        // Clicking a marker opens that rider's profile by object id.
        activity.onMarkerClick(markers.get(3));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(riders.get(3).getObjectId(), profile.getStringExtra("objectId"));

        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_list));
        // The list action shows a dialog fragment tagged friendListDialog, with one row per marked
        // rider.
        shadowOf(activity).clickMenuItem(R.id.action_list);
        TestSupport.idle();
        DialogFragment list = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("friendListDialog");
        RecyclerView rows = (RecyclerView) list.getDialog().findViewById(R.id.recyclerView);
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void noRiderNearbyLeavesTheMapAndListEmpty() throws Exception {
        // The only other user has no saved location, so no rider is found.
        TestSupport.signUp("nowhere@example.com", "nowhere", "pw");
        final FriendNearbyActivity activity = openNearby();
        fix(30.2, 120.2);
        // Waits for the search to finish, which hides the progress dialog.
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !activity.progressDialog.isShowing();
            }
        });
        // After a search that found nobody, friends is an empty list rather than null.
        assertTrue(activity.friends.isEmpty());
        assertTrue(FriendNearbyActivityTest.<List<Marker>>field(activity.map, "markers").isEmpty());
        shadowOf(activity).clickMenuItem(R.id.action_list);
        TestSupport.idle();
        DialogFragment list = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("friendListDialog");
        assertEquals(0, ((RecyclerView) list.getDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void locatingStopsAfterTwoMinutes() throws Exception {
        riderAt("rider", 30.2, 120.2);
        FriendNearbyActivity activity = openNearby();
        // Two minutes pass with no fix, so locating stops; the later fix starts no search and
        // friends stays null even though a rider is at that spot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        fix(30.2, 120.2);
        assertNull(activity.friends);
    }
}
