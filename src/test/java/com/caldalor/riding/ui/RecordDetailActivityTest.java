/*
 * Checks the ride detail screen for a track seeded through the provider: its name, the formatted
 * riding time, the lines and markers drawn on the map and the screenshot saved by the share
 * action; it also checks that tapping a ride in the list starts this screen with its track id.
 */
package com.caldalor.riding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldalor.riding.R;
import com.caldalor.riding.TestSupport;
import com.caldalor.riding.provider.track.TrackValues;
import com.caldalor.riding.provider.trackpoint.TrackPointValues;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordDetailActivityTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Seeds a track named Lake with total time 3725 and the given number of points, each 0.001
     * degrees further north and timestamped by its index.
     */
    private static long track(ContentResolver resolver, int points) {
        Uri uri = new TrackValues().setName("Lake").setStartDate(1000L).setDistance(1234)
                .setTotalTime(3725).setAvgSpeed(5).insert(resolver);
        long id = Long.parseLong(uri.getLastPathSegment());
        for (int i = 0; i < points; i++) {
            new TrackPointValues().setTrackId(id).setLatitude(30 + i * 0.001).setLongitude(120)
                    .setLatitudeChinaLb(30 + i * 0.001).setLongitudeChinaLb(120.005).setTimestamp(i).insert(resolver);
        }
        return id;
    }

    private static RecordDetailActivity open(long id) {
        // The screen reads its track from the "track_id" extra, the same extra the list tap sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class).putExtra("track_id", id);
        return Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aRideShowsItsStatsTrackAndSavesAScreenshot() throws Exception {
        RecordDetailActivity activity = open(track(RuntimeEnvironment.getApplication().getContentResolver(), 3));
        assertEquals("Lake", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // A RidingItemView holds its icon, title and value views in that order.
        ViewGroup riding = (ViewGroup) activity.findViewById(R.id.riding_info_time_riding);
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, shown as 1H02'05''.
        assertEquals("1H02'05''", ((TextView) riding.getChildAt(2)).getText().toString());
        // With three points the map holds one polyline and two markers, read from its private
        // lists through TestSupport.held.
        assertEquals(1, TestSupport.<List<?>>held(activity.map, "polylines").size());
        assertEquals(2, TestSupport.<List<?>>held(activity.map, "markers").size());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        TestSupport.idle();
        // Sharing writes the screenshot into a share folder under the app's files directory;
        // exactly one non-empty file is expected.
        File[] shots = new File(activity.getFilesDir(), "share").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
    }

    @Test
    public void aTapOnARideInTheListOpensItsDetail() throws Exception {
        long id = RecordActivityTest.ride("Morning", 1000L, null);
        RecordActivity list = RecordActivityTest.open(RecordActivity.class, 1);
        RecordActivityTest.row(list, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        // -1 is returned when the extra is missing, so a matching id shows it was passed.
        assertEquals(id, detail.getLongExtra("track_id", -1));
    }
}
