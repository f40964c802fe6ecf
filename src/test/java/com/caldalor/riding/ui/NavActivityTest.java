/*
 * Drives the navigation screen's ride list through its row popup, using RecordActivityTest's
 * static helpers to seed a ride, open the screen, pick popup entries and read the stored track
 * back. Renaming must reach the track row, uploading with no session must show the login prompt,
 * and confirming delete must remove the row.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;

import com.avos.avoscloud.AVUser;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.provider.track.TrackCursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavActivityTest {

    /**
     * Logging out and resetting singletons stops one test's session and app state from leaking
     * into the next.
     */
    @After
    public void tearDown() throws Exception {
        AVUser.logOut();
        TestSupport.resetSingletons();
    }

    @Test
    public void popupRenamesUploadsAndDeletesTheRowsRide() throws Exception {
        long id = RecordActivityTest.ride("Morning", 1000L, null);
        NavActivity activity = RecordActivityTest.open(NavActivity.class, 1);
        assertEquals("Morning", RecordActivityTest.rowName(activity, 0));

        RecordActivityTest.choose(activity, 0, 0);
        RecordActivityTest.rename(activity, "Commute");
        TrackCursor cursor = RecordActivityTest.track(id);
        assertTrue(cursor.moveToFirst());
        assertEquals("Commute", cursor.getName());
        cursor.close();

        RecordActivityTest.choose(activity, 0, 1);
        assertTrue(RecordActivityTest.dialog(activity, "login_dialog").isShowing());

        RecordActivityTest.choose(activity, 0, 2);
        RecordActivityTest.dialog(activity, "deleteDialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0, RecordActivityTest.track(id).getCount());
    }
}
