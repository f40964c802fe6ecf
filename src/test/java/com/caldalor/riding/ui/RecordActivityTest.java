/*
 * Tests the ride list screen and holds the static helpers that the navigation and detail tests
 * also use: seeding a track with one point through the provider, opening a BaseRecordActivity once
 * its list shows a given row count, laying out and reading rows, choosing popup entries and
 * reaching dialogs by fragment tag. The tests cover order and status icons, rename, upload with
 * the rider's totals, the logged-out login prompt, delete with and without a server copy, and
 * syncing server rides into the local store. UploadEvents counts upload events on the default
 * EventBus between setUp and tearDown.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.caldalor.riding.R;
import com.caldalor.riding.RidingApplication;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.bean.Journey;
import com.caldalor.riding.bean.RiderUser;
import com.caldalor.riding.bean.TrackPoint;
import com.caldalor.riding.event.RecordUploadedEvent;
import com.caldalor.riding.provider.track.TrackCursor;
import com.caldalor.riding.provider.track.TrackQuery;
import com.caldalor.riding.provider.track.TrackValues;
import com.caldalor.riding.provider.trackpoint.TrackPointQuery;
import com.caldalor.riding.provider.trackpoint.TrackPointValues;
import com.caldalor.riding.service.UserFetcher;
import com.caldalor.riding.util.KmlGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /**
     * Counts each RecordUploadedEvent posted on the bus; this EventBus finds subscriber methods by
     * the name onEvent, so the method must stay public under that name.
     */
    public static class UploadEvents {
        public int count;

        public void onEvent(RecordUploadedEvent event) {
            count++;
        }
    }

    private final UploadEvents events = new UploadEvents();
    private RidingApplication app;

    @Before
    public void setUp() {
        app = RidingApplication.getInstance();
        // Registered per test and unregistered in tearDown, so one test's count never carries into
        // the next.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(events);
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    public static RiderUser logIn() {
        // Signs the rider up, then logs in with an empty callback; idling lets the background
        // login finish before getCurrentUser reads the session.
        TestSupport.signUp("rider@example.com", "Rider", "pw");
        AVUser.logInInBackground("rider@example.com", "pw", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
            }
        });
        TestSupport.idle();
        return AVUser.getCurrentUser(RiderUser.class);
    }

    public static long ride(String name, long startDate, String objectId) {
        // Each seeded ride has distance 1500 and total time 600, the values the upload test
        // expects added to the rider's totals; the tests pass a null objectId for a ride kept only
        // on the device.
        TrackValues values = new TrackValues().setName(name).setStartDate(startDate).setObjectId(objectId)
                .setDistance(1500).setTotalTime(600);
        long id = ContentUris.parseId(values.insert(RidingApplication.getInstance().getContentResolver()));
        TrackPointValues point = new TrackPointValues();
        // One track point at the start time, so the delete test can check the points go with the
        // ride.
        point.setTrackId(id).setLatitude(30.2).setLongitude(120.2).setLatitudeChinaLb(30.2).setLongitudeChinaLb(120.2)
                .setTimestamp(startDate).insert(RidingApplication.getInstance().getContentResolver());
        return id;
    }

    static <T extends BaseRecordActivity> T open(Class<T> type, int rows) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The adapter can still be unset while the list loads, so it is checked for null before
        // its count is compared with rows.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return activity;
    }

    static View row(BaseRecordActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the list at a fixed 480 by 800 makes it bind its rows, so
        // findViewByPosition returns the row; a position outside that area yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String rowName(BaseRecordActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.name)).getText().toString();
    }

    /** Taps the row's "more" button and picks a popup entry: 0 rename, 1 upload, 2 delete. */
    static void choose(BaseRecordActivity activity, int position, int entry) throws Exception {
        row(activity, position).findViewById(R.id.more).performClick();
        // The activity's options popup, shown from the more button, is read directly to click an
        // entry.
        android.support.v7.widget.ListPopupWindow popup = activity.optionsPopup;
        assertTrue(popup.isShowing());
        popup.performItemClick(entry);
        TestSupport.idle();
    }

    static AlertDialog dialog(BaseRecordActivity activity, String tag) {
        // The tests use this with the "login_dialog" and "deleteDialog" tags; the fragment must be
        // showing or the lookup yields null.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static void rename(BaseRecordActivity activity, String name) throws Exception {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("renameDialog");
        // The rename fragment keeps its text box in a private field named input, read by
        // reflection, so renaming that field breaks this helper.
        Field input = fragment.getClass().getDeclaredField("input");
        input.setAccessible(true);
        ((EditText) input.get(fragment)).setText(name);
        ((AlertDialog) fragment.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    static TrackCursor track(long id) {
        return new TrackQuery().whereId(id).queryAll(RidingApplication.getInstance().getContentResolver());
    }

    private static int journeys() throws AVException {
        return AVObject.getQuery(Journey.class).find().size();
    }

    @Test
    public void listShowsTheRidesAndRenamesOne() throws Exception {
        long morning = ride("Morning", 1000L, null);
        ride("Evening", 2000L, "remote");
        RecordActivity activity = open(RecordActivity.class, 2);
        // Rows are newest start first, and the ride with a server objectId shows the green timer
        // icon while the local one shows the gray.
        assertEquals("Evening", rowName(activity, 0));
        assertEquals(R.drawable.list_timer_green, shadowOf(((ImageView) row(activity, 0).findViewById(R.id.status))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.list_timer_gray, shadowOf(((ImageView) row(activity, 1).findViewById(R.id.status))
                .getDrawable()).getCreatedFromResId());

        choose(activity, 1, 0);
        rename(activity, "Commute");
        TrackCursor cursor = track(morning);
        assertTrue(cursor.moveToFirst());
        assertEquals("Commute", cursor.getName());
        cursor.close();
        // The list refreshes in the background after the rename, so the test waits for the row to
        // show the new name.
        TestSupport.idleUntil(() -> "Commute".equals(rowName(activity, 1)));
    }

    @Test
    public void uploadSendsTheRideOnceAndAddsItToTheRidersTotals() throws Exception {
        RiderUser user = logIn();
        long id = ride("Morning", 1000L, null);
        // Gives the ride a KML body built from no points, so the upload has a file to send and the
        // journey gets a KML url.
        new TrackValues().setKml(KmlGenerator.generateKml((int) id, Collections.<TrackPoint>emptyList()))
                .update(app.getContentResolver(), new TrackQuery().whereId(id));
        RecordActivity activity = open(RecordActivity.class, 1);

        choose(activity, 0, 1);
        // A successful upload posts one event; waiting for it makes sure the server writes are
        // done before they are read.
        TestSupport.idleUntil(() -> events.count == 1);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Journey journey = AVObject.getQuery(Journey.class).find().get(0);
        assertEquals("Morning", journey.getName());
        assertNotNull(journey.getKml().getUrl());
        TrackCursor cursor = track(id);
        assertTrue(cursor.moveToFirst());
        assertEquals(journey.getObjectId(), cursor.getObjectId());
        cursor.close();
        RiderUser onServer = UserFetcher.fetchUser(user.getObjectId());
        // The new rider's server totals now hold exactly the ride's 1500 distance and 600 time.
        assertEquals(1500, onServer.getDistance(), 0);
        assertEquals(600, onServer.getTime());

        // A second upload of the same ride only shows a toast: the journey count and the event
        // count both stay at 1.
        choose(activity, 0, 1);
        assertEquals("该记录已经保存到服务器了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, journeys());
        assertEquals(1, events.count);
    }

    @Test
    public void uploadWhileLoggedOutOpensTheLoginPrompt() throws Exception {
        ride("Morning", 1000L, null);
        RecordActivity activity = open(RecordActivity.class, 1);
        choose(activity, 0, 1);
        dialog(activity, "login_dialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, journeys());
    }

    @Test
    public void deleteDropsTheServerCopyOnlyOfAnUploadedRide() throws Exception {
        RiderUser user = logIn();
        Journey journey = new Journey();
        journey.setUser(user);
        journey.setStartDate(new Date(2000L));
        journey.save();
        long uploaded = ride("Uploaded", 2000L, journey.getObjectId());
        long local = ride("Local", 1000L, null);
        RecordActivity activity = open(RecordActivity.class, 2);

        // Position 1 is the local ride, as the uploaded one starts later; deleting it removes its
        // track and points but leaves the server journey.
        choose(activity, 1, 2);
        AlertDialog confirm = dialog(activity, "deleteDialog");
        assertEquals("确定要这样做吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0, track(local).getCount());
        assertEquals(0, new TrackPointQuery().whereTrackId(local).query(app.getContentResolver(), null, null).getCount());
        assertEquals(1, journeys());

        // The uploaded ride, still at position 0, is deleted together with its server journey.
        choose(activity, 0, 2);
        dialog(activity, "deleteDialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0, track(uploaded).getCount());
        assertEquals(0, journeys());
    }

    @Test
    public void syncAddsTheRidersServerRidesNotYetHereOnce() throws Exception {
        // Another user's journey checks that sync takes only the logged-in rider's rides.
        RiderUser other = TestSupport.signUp("other@example.com", "Other", "pw");
        RiderUser user = logIn();
        Journey known = new Journey();
        known.setUser(user);
        known.setStartDate(new Date(1000L));
        known.save();
        long knownId = ride("Known", 1000L, known.getObjectId());
        Journey fresh = new Journey();
        fresh.setUser(user);
        fresh.setName("Hills");
        fresh.setStartDate(new Date(3000L));
        fresh.setDistance(3000);
        fresh.save();
        Journey foreign = new Journey();
        foreign.setUser(other);
        foreign.setStartDate(new Date(4000L));
        foreign.save();

        // Two rows: Known, already linked, and the synced Hills; the other user's journey is never
        // added.
        RecordActivity activity = open(RecordActivity.class, 2);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Sync shows a progress dialog, so the test waits for it to close before reading the
        // store.
        TestSupport.idleUntil(() -> !progress.isShowing());
        assertEquals(2, new TrackQuery().queryAll(app.getContentResolver()).getCount());
        assertEquals("Hills", rowName(activity, 0));
        TrackCursor cursor = new TrackQuery().whereObjectId(fresh.getObjectId()).queryAll(app.getContentResolver());
        assertTrue(cursor.moveToFirst());
        assertEquals(3000, cursor.getDistance(), 0);
        cursor.close();
        cursor = new TrackQuery().whereObjectId(known.getObjectId()).queryAll(app.getContentResolver());
        // The known journey still maps to one local track with its original id, so sync inserted
        // no duplicate.
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals(knownId, cursor.getId());
        cursor.close();
    }
}
